/*
 * Renders a toolbar label from a CreateBaby.Model, using its childNumber and totalChildren to fill
 * a formatted string resource. The caller invokes the instance like a function from inside a
 * toolbar Box, passing that Box's scope so the text can be aligned to the centre of its end edge.
 */
package com.norleria.ui.onboarding.baby

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.imamma.resources.R
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.postPartumColor
import com.norleria.imamma.baby.create_baby.models.CreateBaby

internal class CreateBabyMainToolbarContent(private val model: CreateBaby.Model) {
    // Shows "child X of Y" at the end of the toolbar when more than one child is being created
    @Composable
    operator fun invoke(toolbar: BoxScope) {
        // With totalChildren at 1 or less, nothing is emitted and that side of the toolbar stays
        // empty; for example, 2 of 3 shows the label.
        if (model.totalChildren > 1){
            Text(
                modifier = with(toolbar) { Modifier.align(Alignment.CenterEnd) }
                    .padding(end = 20.dp),
                text = stringResource(R.string.im_create_baby_numbers, model.childNumber, model.totalChildren),
                color = postPartumColor(),
                style = IMammaFontStyle.Body1.textStyle,
            )
        }
    }
}
