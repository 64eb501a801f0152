/*
 * Shows a rounded, read-only date field that opens a picker dialog when tapped. LabeledDateField
 * owns an openDialog flag, and IncludedDialog keeps its own working date while the user browses.
 * The picker's changes stay inside the dialog. Only the confirm button hands the chosen date to
 * onValueChange. The field never stores the result itself, so the caller must pass the new date
 * back as date for the field to show it.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple and IndicationInstance are deprecated at error level in the served Compose 1.7; they still work
package com.norleria.design_system.editField

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.imamma.resources.R
import com.norleria.design_system.DatePicker
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.titanColor

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * When not supplied, dateMin and dateMax are computed from LocalDate.now() on each call, giving a
 * window from one year before to one year after today.
 */
@Composable
fun LabeledDateField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    hint: String,
    date: LocalDate? = null,
    dateMax: LocalDate = LocalDate.now().plusYears(1),
    dateMin: LocalDate = LocalDate.now().minusYears(1),
    datePattern: String = "dd/MM/yyyy",
    onValueChange: (LocalDate) -> Unit,
    textAlign: TextAlign = TextAlign.Center
) {

    // The flag is remembered across recompositions. Only a tap while enabled sets it to true, and
    // cancel, confirm or dismissing the dialog clears it.
    val openDialog  = remember { mutableStateOf(false)}

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same shape is used for both background and clip, so the ripple from the click stays
        // inside the rounded corners.
        val shape = RoundedCornerShape(12.dp)

        // With a null label, neither the text nor its 10dp spacer is drawn, so the field starts at
        // the top of the column.
        label?.let {
            Text(
                text = it, modifier = Modifier, color = titanColor(), style = IMammaFontStyle.Body1.textStyle
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        // The inner field is disabled and read-only, so it cannot be typed into and all taps go to
        // the clickable modifier. A null date renders as an empty string so the hint shows. With
        // "dd/MM/yyyy", day 5 of month 3 renders as 05/03 followed by the four-digit year.
        BasicEditField(
            modifier = Modifier
                .fillMaxWidth()
                .background(lunarColor(), shape)
                .clip(shape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = true),
                    onClick = { if (!enabled) {} else { openDialog.value = true} },
                ).padding(horizontal = 20.dp, vertical = 15.dp),
            text = date?.format(DateTimeFormatter.ofPattern(datePattern)) ?: "",
            hint = hint,
            enabled = false,
            textStyle = IMammaFontStyle.Body2.textStyle,
            hintTextStyle = if (!enabled) IMammaFontStyle.Body2.textStyle.copy(fontWeight = FontWeight.Bold) else IMammaFontStyle.Body2.textStyle,
            textAlign = textAlign,
        )
    }

    // The dialog is composed only while open. Closing it drops its remembered state, so each
    // opening starts again from the current date.
    if (openDialog.value) {
        IncludedDialog(label = label, openDialog = openDialog, date = date, dateMax = dateMax, dateMin = dateMin, onValueChange)
    }
}

@Composable
private fun IncludedDialog(
    label: String? = null,
    openDialog: MutableState<Boolean>,
    date: LocalDate? = null,
    dateMax: LocalDate = LocalDate.now().plusYears(1),
    dateMin: LocalDate = LocalDate.now().minusYears(1),
    onValueChange: (LocalDate) -> Unit
) {
    // The working date starts from the caller's date, or from today when that is null. DatePicker
    // edits change only this state until confirm.
    val dateState = remember { mutableStateOf(date ?: LocalDate.now())}

    // Dismissing by tapping outside closes the dialog without reporting any date.
    AlertDialog(
        onDismissRequest = {
            openDialog.value = false
        },
        buttons = {
            Row(
                modifier = Modifier
                    .padding(horizontal = 25.dp, vertical = 25.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IMammaButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.im_cellphonefield_prefix_buttoncancel),
                    style = IMammaButtonStyle.GrayMini
                ) {
                    // Cancel discards the browsed date, so the caller keeps its previous value.
                    openDialog.value = false
                }
                Spacer(modifier = Modifier.width(15.dp))
                IMammaButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.im_cellphonefield_prefix_buttonconfirm),
                    style = IMammaButtonStyle.PrimaryMini
                ) {
                    // Confirm closes the dialog first and then reports the picked date. This is
                    // the only path by which a selection leaves the dialog.
                    openDialog.value = false
                    onValueChange(dateState.value)
                }
            }
        },
        title = {
            label?.let {
                // The title appears only when a label was given.
                Text(
                    text = it, color = blackColor(), style = IMammaFontStyle.Headline.textStyle
                )
            }
        },
        text = {
            DatePicker(
                modifier = Modifier.fillMaxWidth(),
                date = dateState.value,
                onDateChanged = {
                    dateState.value = it
                },
                dateMax = dateMax,
                dateMin = dateMin,
            )
        }
    )
}
