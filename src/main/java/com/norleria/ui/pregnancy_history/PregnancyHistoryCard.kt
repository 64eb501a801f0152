/*
 * Renders one pregnancy history entry as an image card. The background drawable, label, title and
 * pregnancy type are picked from the PregnancyHistoryItem subtype. The bottom area shows the start
 * and end dates and, for births only, a baby row. PregnancyHistoryCard passes the item to
 * ImageOverlay and BottomContent, which rely on small when-based helpers to map Abortion/Birth and
 * Add/Age to colors, strings and drawables. Dates are threetenabp LocalDate values, so the
 * previews call AndroidThreeTen.init before building their sample items.
 */
package com.norleria.ui.pregnancy_history

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jakewharton.threetenabp.AndroidThreeTen
import com.norleria.business.extensions.format
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.postPartumColor
import com.norleria.design_system.primaryColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.cards.ImageCard
import com.norleria.design_system.utils.pluralStringResource
import com.norleria.design_system.utils.rippleClickable
import com.norleria.imamma.baby.utils.BabyDatesResources
import com.norleria.imamma.models.ImageAttachment
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import com.norleria.ui.getData
import com.norleria.ui.extensions.humanReadableName
import com.norleria.ui.pregnancy_history.BabyInfo.Add
import com.norleria.ui.pregnancy_history.BabyInfo.Age
import com.norleria.ui.pregnancy_history.PregnancyHistoryItem.Abortion
import com.norleria.ui.pregnancy_history.PregnancyHistoryItem.Birth
import com.norleria.ui.switch_.BabyImage

import org.threeten.bp.LocalDate

/**
 * Shared corner radius used by the label pill and the baby row clip; the label's horizontal
 * padding is derived from it as 14 - 4 = 10dp.
 */
private const val cornerRadiusDp = 14
/**
 * Base spacing from which the other insets are derived, e.g. 20 - 5 = 15dp above the dates and 20
 * / 2 = 10dp for the baby row's inner padding.
 */
private const val contentPaddingDp = 20

/**
 * These helpers are when-expressions with no else branch, so the compiler requires every
 * PregnancyHistoryItem subtype to be handled; adding a subtype breaks compilation here until each
 * helper covers it.
 */
@Composable
private fun labelColor(item: PregnancyHistoryItem) = when (item) {
    is Abortion -> titanColor()
    is Birth -> primaryColor()
}

@Composable
private fun labelText(item: PregnancyHistoryItem) = when (item) {
    is Abortion -> stringResource(id = R.string.im_pregnancy_history_abortion)
    is Birth -> stringResource(id = R.string.im_pregnancy_history_birth)
}

/**
 * Births show the stored names as the title, while abortions show a fixed localized string; the
 * title column allows at most two lines.
 */
@Composable
private fun titleText(item: PregnancyHistoryItem) = when (item) {
    is Abortion -> stringResource(id = R.string.im_pregnancy_my)
    is Birth -> item.names
}

/**
 * Returns a drawable id only, so it is not composable. The twins flag switches a birth between the
 * twin and single backgrounds, and abortions always get their own background.
 */
@DrawableRes
private fun image(item: PregnancyHistoryItem) = when (item) {
    is Abortion -> R.drawable.dw_history_bg_pregnancy_abort
    is Birth -> if (item.babyInfo.twins) R.drawable.dw_history_bg_pregnancy_twins
    else R.drawable.dw_history_bg_pregnancy_single
}

/**
 * clickAction is given to the card itself, while createBabyAction goes only to the baby row, which
 * enables clicks just in the Add state. Both default to no-ops.
 */
@Composable
fun PregnancyHistoryCard(
    modifier: Modifier = Modifier,
    pregnancyHistoryItem: PregnancyHistoryItem,
    clickAction: () -> Unit = {},
    createBabyAction: () -> Unit = {},
) {
    ImageCard(
        modifier = modifier,
        imageData = image(pregnancyHistoryItem),
        clickAction = clickAction,
        imageOverlay = { ImageOverlay(item = pregnancyHistoryItem) },
        bottomContent = {
            BottomContent(
                item = pregnancyHistoryItem,
                createBabyAction = createBabyAction,
            )
        },
    )
}

@Composable
private fun ImageOverlay(
    modifier: Modifier = Modifier,
    item: PregnancyHistoryItem,
) {
    // Filling the whole image area lets the label and the title column each align to a different
    // corner of the same box.
    Box(modifier = modifier.fillMaxSize()) {
        PregnancyEndReasonLabel(
            backgroundColor = labelColor(item),
            text = labelText(item),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = 25.dp,
                    top = 25.dp,
                ),
        )

        // Capped at 57% of the box width, so long names wrap within the two allowed lines instead
        // of spreading across the image.
        TitleAndPregnancyTypeColumn(
            titleText = titleText(item),
            pregnancyTypeText = item.pregnancyType.humanReadableName(),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = 25.dp,
                    bottom = contentPaddingDp.dp,
                )
                .fillMaxWidth(fraction = 0.57f),
        )
    }
}

@Composable
private fun PregnancyEndReasonLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
) {
    // The background is applied before the padding, so the colored rounded pill includes the 10dp
    // by 3dp inset around the text.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(cornerRadiusDp.dp),
            )
            .padding(
                horizontal = (cornerRadiusDp - 4).dp,
                vertical = 3.dp,
            ),
        color = whiteColor(),
        style = IMammaFontStyle.Footnote1.textStyle,
    )
}

@Composable
private fun TitleAndPregnancyTypeColumn(
    modifier: Modifier = Modifier,
    titleText: String,
    pregnancyTypeText: String,
) {
    Column(modifier = modifier) {
        Text(
            text = titleText,
            color = whiteColor(),
            style = IMammaFontStyle.Title1.textStyle,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = pregnancyTypeText,
            color = whiteColor(),
            style = IMammaFontStyle.Paragraph2.textStyle,
            maxLines = 1,
        )
    }
}

@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    item: PregnancyHistoryItem,
    createBabyAction: () -> Unit,
) {
    Column(modifier = modifier) {
        // Both dates go through LocalDate.text(). Two padding calls stack: 20dp on the sides, then
        // 15dp on top and 20dp at the bottom.
        DatesRow(
            startDate = item.startDate.text(),
            endDate = item.endDate.text(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPaddingDp.dp)
                .padding(
                    top = (contentPaddingDp - 5).dp,
                    bottom = (contentPaddingDp).dp,
                ),
        )

        // Only Birth carries babyInfo, so an abortion card ends after the dates row.
        if (item is Birth) {
            BabyInfoRow(
                info = item.babyInfo,
                clickAction = createBabyAction,
            )
        }
    }
}

@Composable
private fun DatesRow(
    modifier: Modifier = Modifier,
    startDate: String,
    endDate: String,
) {
    // Equal 0.5 weights split the row in half, so the end date always starts at mid-width whatever
    // the length of the start date.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        Date(
            Modifier.weight(0.5f),
            R.string.im_pregnancy_history_start_date,
            startDate,
        )
        Date(
            Modifier.weight(0.5f),
            R.string.im_pregnancy_history_end_date,
            endDate,
        )
    }
}

@Composable
private fun Date(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    date: String,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = labelRes),
            color = smokeColor(),
            style = IMammaFontStyle.CallOut1.textStyle,
        )
        Text(
            text = date,
            color = blackColor(),
            style = IMammaFontStyle.Body1.textStyle,
        )
    }
}

@Composable
private fun BabyInfoRow(
    modifier: Modifier = Modifier,
    info: BabyInfo,
    clickAction: () -> Unit,
) {
    // A twins flag gives 2, otherwise 1. This single count sets both the plural quantity of the
    // text and the number of image slots drawn.
    val twinsCount = if (info.twins) 2 else 1
    // Null in the Add state, so every slot then receives null image data.
    val children = info.childrenImages()
    // Modifier order matters here. The outer padding acts as a margin, then clip and background
    // draw the rounded tinted pill, the ripple stays inside that clipped shape, and the last
    // padding insets the content. Clicks are enabled only when info is Add.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = contentPaddingDp.dp,
                end = contentPaddingDp.dp,
                bottom = contentPaddingDp.dp,
            )
            .clip(RoundedCornerShape(cornerRadiusDp.dp))
            .background(backgroundColor(info))
            .rippleClickable(clickAction, enabled = info is Add)
            .padding(
                start = contentPaddingDp.dp,
                end = (contentPaddingDp / 2).dp,
                top = (contentPaddingDp / 2).dp,
                bottom = (contentPaddingDp / 2).dp,
            ),
    ) {
        // Weight 1f makes the text take all the width the images leave, which pushes the images to
        // the end of the row.
        Text(
            text = text(info, twinsCount),
            color = textColor(info),
            style = IMammaFontStyle.CallOut1.textStyle,
            modifier = Modifier.weight(1f),
        )

        Box(modifier = Modifier.wrapContentHeight()) {
            // Goes from the last index down to 0. Later Box children draw on top, so for twins
            // slot 1 is drawn first and slot 0 covers it. getOrNull handles lists shorter than
            // twinsCount: an empty list with twins yields null for both slots.
            for (i in twinsCount - 1 downTo 0) {
                val image = children?.getOrNull(i)?.getData()
                BabyImage(
                    index = i,
                    imageData = image,
                    child = true,
                )
            }
        }
    }
}

/**
 * Add gets a solid fill with white text (see textColor); Age gets the same hue at 10% alpha with
 * the full-strength hue as its text color.
 */
@Composable
private fun backgroundColor(info: BabyInfo) = when (info) {
    is Add -> postPartumColor()
    is Age -> postPartumColor().copy(alpha = 0.1f)
}

@Composable
private fun textColor(info: BabyInfo) = when (info) {
    is Add -> whiteColor()
    is Age -> postPartumColor()
}

/**
 * Add uses the plural resource picked by twinsCount alone. Age reads the other plural through
 * LocalContext resources: twinsCount picks the singular or plural wording, and the string from
 * BabyDatesResources.getAge (with elements = 2) is passed as the format argument.
 */
@Composable
private fun text(info: BabyInfo, twinsCount: Int) = when (info) {
    is Add -> pluralStringResource(
        id = R.plurals.im_pregnancy_history_create_baby,
        count = twinsCount,
    )
    is Age -> LocalContext.current
        .resources
        .getQuantityString(
            R.plurals.im_pregnancy_history_baby_age,
            twinsCount,
            BabyDatesResources.getAge(
                birthday = info.birthDate.toKotlinxLocalDateTime(),
                elements = 2,
            ),
        )
}

/**
 * Only the Age state holds images; Add has none and returns null.
 */
private fun BabyInfo.childrenImages(): List<ImageAttachment>? = when (this) {
    is Add -> null
    is Age -> childrenImages
}

/**
 * Moves the date to midnight so the format extension, which is called on the resulting date-time,
 * can be used; with this pattern no time part appears.
 */
private fun LocalDate.text(): String {
    return atTime(0, 0).format("dd MMM yyyy")
}

@Preview
@Composable
private fun PregnancyHistoryCard_WithBabies_Preview() {
    // Every preview starts ThreeTen before calling LocalDate.now(), because the backport needs its
    // time-zone data loaded first.
    AndroidThreeTen.init(LocalContext.current)
    // An Age state with twins true and an empty image list, which gives a tinted, non-clickable
    // row with two slots that both receive null image data.
    PregnancyHistoryCard(
        pregnancyHistoryItem = Birth(
            pregnancyType = PregnancyType.Single,
            startDate = LocalDate.now().minusMonths(9),
            endDate = LocalDate.now(),
            names = "Gianfrancesco e Agamennone",
            babyInfo = Age(LocalDate.now().minusMonths(1).atStartOfDay(), emptyList(), true),
        ),
    )
}

@Preview
@Composable
private fun PregnancyHistoryCard_WithoutBabies_Preview() {
    AndroidThreeTen.init(LocalContext.current)
    // The Add state with a single baby gives a solid clickable row using the singular create text
    // and one image slot.
    PregnancyHistoryCard(
        pregnancyHistoryItem = Birth(
            pregnancyType = PregnancyType.Single,
            startDate = LocalDate.now().minusMonths(9),
            endDate = LocalDate.now(),
            names = "Gianfrancesco e Agamennone",
            babyInfo = Add(twins = false),
        ),
    )
}

@Preview
@Composable
private fun PregnancyHistoryCard_Abortion_Preview() {
    AndroidThreeTen.init(LocalContext.current)
    // The abortion variant: a titan-colored label, the fixed title, and no baby row under the
    // dates.
    PregnancyHistoryCard(
        pregnancyHistoryItem = Abortion(
            pregnancyType = PregnancyType.Single,
            startDate = LocalDate.now().minusMonths(9),
            endDate = LocalDate.now(),
        ),
    )
}
