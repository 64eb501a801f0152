/*
 * Shows a congratulations screen whose illustration and description switch on state.twins,
 * followed by a prompt, a date field and a continue button, all in one vertically scrolling
 * column. The view keeps no selected date. Each picked date goes straight out through
 * onDateSelected, and the button only calls onConfirm. The column and the date field share one
 * scroll state, so focusing the field can scroll the column.
 */
package com.norleria.ui.baby.pregnancytobaby

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.business.logic.baby.PregnancyToBabyState
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.editField.LabeledDateField
import com.norleria.design_system.utils.scrollOnFocus
import com.norleria.ui.R
import org.threeten.bp.LocalDate

@Composable
fun PregnancyToBabySuccessView(
    state: PregnancyToBabyState,
    onDateSelected: (LocalDate) -> Unit,
    onConfirm: () -> Unit,
) {
    // This same scrollState drives the column's verticalScroll and is passed to scrollOnFocus
    // below. A second instance would leave the field scrolling something that is not on screen.
    val scrollState = rememberScrollState()
    val modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Image
        val painter = if (state.twins) {
            // The view reads only state.twins, so the other constructor values have no effect on
            // what it renders.
            painterResource(id = R.drawable.ic_congratulation_img_twins)
        } else {
            painterResource(id = R.drawable.ic_congratulation_img_single)
        }
        // The description follows the same twins flag but is shown by the second Text, not as the
        // image's content description.
        val description = if (state.twins) {
            stringResource(id = R.string.im_birth_date_description_v2_twins)
        } else {
            stringResource(id = R.string.im_birth_date_description_v2_single)
        }
        // With contentDescription null, accessibility services skip the image. aspectRatio keeps
        // width to height at 3.125, so 250 dp of width gives 80 dp of height.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.aspectRatio(ratio = 3.125f),
        )

        // Congratulations label
        Text(
            text = stringResource(id = R.string.im_birth_congratulations),
            modifier = Modifier.padding(top = 20.dp),
            color = colorResource(id = R.color.black),
            style = IMammaFontStyle.LargeTitle.textStyle,
        )

        // Description
        Text(
            text = description,
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 40.dp),
            color = colorResource(id = R.color.titan),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Paragraph2.textStyle,
        )

        // Confirm birth date label
        Text(
            text = stringResource(id = R.string.im_birth_confirm_birth_date),
            modifier = Modifier.padding(top = 40.dp),
            color = colorResource(id = R.color.titan),
            style = IMammaFontStyle.Body1.textStyle,
        )

        // rememberCoroutineScope ties the scope to this composition, and it is cancelled when the
        // screen leaves it. The scope is handed to scrollOnFocus together with scrollState.
        val coroutineScope = rememberCoroutineScope()

        // Birth date field
        LabeledDateField(
            modifier = Modifier
                .scrollOnFocus(
                    scrollState = scrollState,
                    coroutineScope = coroutineScope,
                )
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .padding(top = 10.dp),
            label = null,
            hint = stringResource(id = R.string.im_birth_date_hint),
            date = state.dateSelected,
            onValueChange = onDateSelected,
        )

        // Continue button
        IMammaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 40.dp),
            text = stringResource(id = R.string.im_birth_continue),
            onClick = onConfirm,
        )
    }
}

/**
 * The preview passes empty callbacks, so picking a date or pressing continue does nothing here.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSinglePregnancy() {
    // The two previews differ only in the second state argument, false here and true below.
    PregnancyToBabySuccessView(
        state = PregnancyToBabyState(null, false, null, false, false),
        onDateSelected = {},
        onConfirm = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewTwinsPregnancy() {
    // Only the second state argument changes from the preview above, so any visual difference
    // between them comes from that value.
    PregnancyToBabySuccessView(
        state = PregnancyToBabyState(null, true, null, false, false),
        onDateSelected = {},
        onConfirm = {},
    )
}
