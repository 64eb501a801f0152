/*
 * Builds the parts of a postpartum summary card as separate composables: a cropped background
 * image, a 46dp icon, a centred white title and description, and a rounded white call-to-action
 * row. Each part draws its text and images from shared string and drawable resources. The image,
 * icon and CTA take a Modifier from the caller, who decides where they go. The editMode flag is
 * passed unchanged to IMImage. Private previews show each part on its own.
 */
package com.norleria.ui.dashboard.postpartum_summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.resources.R
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.image.IMImage

/**
 * The caller's modifier comes first and fillMaxSize is added to it. ContentScale.Crop with centre
 * alignment covers that whole area, so the edges of the drawable are cut off when its aspect ratio
 * differs.
 */
@Composable
fun PostpartumSummaryImage(modifier: Modifier = Modifier, editMode: Boolean = false) {
    IMImage(
        modifier = modifier.fillMaxSize(),
        data = R.drawable.bg_pause_fertility_card,
        contentDescription = stringResource(R.string.im_postpartum_summary_image),
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center,
        editMode = editMode
    )
}

/**
 * size(46.dp) is chained after the caller's modifier rather than replacing it, so any padding or
 * placement the caller sets is kept.
 */
@Composable
fun PostpartumSummaryIcon(modifier: Modifier = Modifier, editMode: Boolean = false) {
    IMImage(
        modifier = modifier.size(46.dp),
        data = R.drawable.ic_icon_pause_period,
        contentDescription = stringResource(R.string.im_postpartum_summary_icon),
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center,
        editMode = editMode
    )
}

/**
 * Title and description take no modifier, so only the parent layout can position them. Their white
 * text needs a dark backdrop to stay readable.
 */
@Composable
fun PostpartumSummaryTitle() {
    Text(
        text = stringResource(R.string.im_postpartum_summary_title),
        style = IMammaFontStyle.Title1.textStyle,
        textAlign = TextAlign.Center,
        color = whiteColor(),
    )
}

@Composable
fun PostpartumSummaryDescription() {
    Text(
        text = stringResource(R.string.im_postpartum_summary_description),
        style = IMammaFontStyle.Content1.textStyle,
        textAlign = TextAlign.Center,
        color = whiteColor(),
    )
}

@Composable
fun PostpartumSummaryCTA(modifier: Modifier = Modifier, editMode: Boolean = false) {
    // Background and border come before padding, so both cover the padded area. They share the
    // same 14dp rounded shape, which keeps the fill and the 10%-alpha black outline aligned.
    Row(
        modifier = modifier
            .background(whiteColor(), RoundedCornerShape(14.dp))
            .border(
                width = 1.5.dp,
                color = blackColor().copy(alpha = 0.1f),
                shape = RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This image gets no size modifier here. It reuses the summary image's description string,
        // not a CTA-specific one.
        IMImage(
            data = R.drawable.ic_period_icon,
            contentDescription = stringResource(R.string.im_postpartum_summary_image),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            editMode = editMode
        )
        // Fixed 10dp gap between the icon and the label inside the centred row.
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.im_postpartum_summary_cta_text),
            style = IMammaFontStyle.CallOut1.textStyle,
            textAlign = TextAlign.Center,
            color = blackColor()
        )
    }
}

/**
 * Every preview for a part that accepts editMode sets it to true. The title and description have
 * no such flag.
 */
@Preview
@Composable
private fun PostpartumSummaryImagePreview() {
    PostpartumSummaryImage(editMode = true)
}

@Preview
@Composable
private fun PostpartumSummaryIconPreview() {
    PostpartumSummaryIcon(editMode = true)
}

@Preview
@Composable
private fun PostpartumSummaryDescriptionPreview() {
    PostpartumSummaryDescription()
}

@Preview
@Composable
private fun PostpartumSummaryTitlePreview() {
    PostpartumSummaryTitle()
}

@Preview
@Composable
private fun PostpartumSummaryCTAPreview() {
    PostpartumSummaryCTA(editMode = true)
}
