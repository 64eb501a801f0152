/*
 * Holds a composable lambda that draws the postpartum badge inside a Box. The badge is a row
 * pinned to the box's top-start corner and filled with the postpartum color in a rounded shape. It
 * shows the postpartum icon followed by white, centered caption text.
 */
package com.norleria.ui.items.dashboardV2.post_partum_infos

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.postPartumColor
import com.norleria.design_system.whiteColor
import com.norleria.ui.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsPostPartumInfoKt {
    /**
     * JvmField exposes the lambda as a plain static field. The lambda needs a BoxScope receiver
     * because the align modifier comes from BoxScope.
     */
    @JvmField
    val `lambda-1`: @Composable BoxScope.() -> Unit = {
        Row(
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .padding(15.dp)
                    .height(17.dp)
                    .background(
                        color = postPartumColor(),
                        RoundedCornerShape(6.dp)
                    ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_postpartum),
                contentDescription = "postpartum",
                modifier = Modifier.padding(start = 3.dp, top = 2.dp, bottom = 2.dp)
            )

            Text(
                text = stringResource(id = R.string.im_postpartum_button),
                modifier = Modifier.padding(start = 2.dp, end = 6.dp, bottom = 1.dp),
                color = whiteColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Caption1.textStyle
            )
        }
    }
}
