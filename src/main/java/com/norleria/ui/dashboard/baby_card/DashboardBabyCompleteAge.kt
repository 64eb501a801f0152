/*
 * Shows a fixed age heading and, when one is supplied, the baby's age beneath it, both in white
 * and stacked in a column inset from the card edges. The caller passes an age string that is
 * already formatted; nothing here computes or formats it.
 */
package com.norleria.ui.dashboard.baby_card

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.resources.R
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.whiteColor

@Composable
fun DashboardBabyCompleteAge(
    modifier: Modifier = Modifier,
    completeAge: String? = null
) {
    // The two padding calls add up rather than replace each other, giving 20dp below, 25dp on each
    // side and nothing on top.
    Column(
        modifier = modifier
            .padding(bottom = 20.dp)
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.im_dashboard_baby_card_age_title),
            color = whiteColor(),
            style = IMammaFontStyle.Body2.textStyle,
            textAlign = TextAlign.Center
        )
        // With a null age only the heading is drawn, but an empty string still adds a blank line
        // at Title2 height.
        if (completeAge != null) {
            Text(
                text = completeAge,
                color = whiteColor(),
                style = IMammaFontStyle.Title2.textStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

//region Preview
@ExperimentalAnimationApi
@Preview(showSystemUi = true, showBackground = false)
@Composable
private fun DashboardBabyCompleteAgePreview() {
    // Passes a sample formatted age so both lines render.
    DashboardBabyCompleteAge(completeAge = "6 settimane e 4 giorni")
}
//endregion
