/*
 * The title of CellPhoneField's prefix dialog: the localized cell-phone prefix title in Headline style,
 * colored by blackColor().
 */
package com.norleria.design_system

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.imamma.resources.R

internal val cellPhoneFieldPrefixTitle =
    @Composable {
        // This string comes from the resources module's R, not from design_system's R like the
        // other files.
        Text(
            text =
                stringResource(
                    id = R.string.im_cellphonefield_prefix_title,
                ),
            color = blackColor(),
            style = IMammaFontStyle.Headline.textStyle,
        )
    }
