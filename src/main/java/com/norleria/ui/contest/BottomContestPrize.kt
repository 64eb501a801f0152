/*
 * Renders a contest prize panel: a horizontally scrolling row of prize images, followed by a title
 * and a description. The contestPrize extension on BottomBar creates a new bottom sheet dialog and
 * passes BottomContestPrize to baseBottomBar as its content. BottomContestPrize draws one
 * PrizeCard for each URL and then two PrizeText blocks. The composables hold no state of their
 * own; everything comes from their parameters.
 */
package com.norleria.ui.contest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.transform.RoundedCornersTransformation

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.design_system.image.IMImage

@Composable
fun BottomContestPrize(
    modifier: Modifier = Modifier,
    urls: List<String>,
    title: String,
    description: String,
    editMode: Boolean = false
) {
    // The 32 dp top gap and wrap-content height are applied only to the outer column.
    val modBigWrap = modifier
        .padding(top = 32.dp)
        .wrapContentHeight()

    Column(modBigWrap, Arrangement.Top, Alignment.Start) {
        // The caller's modifier is passed unchanged to the row, to every card and to both texts,
        // so any size or padding it carries is repeated on each of them.
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(start = 25.dp)
        ) {
            // Items are addressed by index. An empty list shows no cards, but the title and
            // description are still drawn.
            items(urls.size) {
                PrizeCard(url = urls[it], modifier, editMode)
            }
        }

        PrizeText(
            title,
            modifier.padding(start = 25.dp, top = 40.dp, end = 25.dp),
            IMammaFontStyle.Title3.textStyle
        )

        PrizeText(
            description,
            modifier.padding(start = 25.dp, top = 20.dp, end = 25.dp, bottom = 20.dp),
            IMammaFontStyle.Paragraph2.textStyle
        )
    }
}

@Composable
fun PrizeCard(url: String, modifier: Modifier, editMode: Boolean = false) {
    // Every card has a fixed size of 300 by 180 dp, with a 15 dp gap below it before the title.
    val modIm = modifier
        .padding(bottom = 15.dp)
        .height(180.dp)
        .width(300.dp)

    // Coil rounds the loaded image with a 15-pixel corner radius. Crop scaling makes the image
    // fill the whole card.
    val roundTransformation = listOf(RoundedCornersTransformation(15f))

    IMImage(
        url,
        stringResource(com.imamma.design_system.R.string.im_contest_prize_image_content_description),
        modifier = modIm,
        contentScale = ContentScale.Crop,
        transformations = roundTransformation,
        previewPlaceholder = com.imamma.design_system.R.drawable.sample_contest_item,
        editMode = editMode
    )
}

@Composable
fun PrizeText(text: String, modifier: Modifier, style: TextStyle) {
    // The explicit black colour overrides any colour set in the passed style.
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = com.imamma.design_system.R.color.black),
        style = style
    )
}

/**
 * The long title and description show how text wraps within the 25 dp side padding.
 */
@Preview("Bottom Contest Prize", showBackground = true)
@Composable
fun BottomContestPrizePreview() {
    BottomContestPrize(
        urls = listOf("https://i.pinimg.com/originals/6b/68/30/6b6830ba0f0fdfea1dd1ab4e28d9b0d2.jpg"),
        title = "Oh cavolo un titolo troppo lungo, forse non ci entra",
        description = "Che sfortuna, la descrizione è ancora più lunga del titolo, ora dovrà wrappare tutto quanto in più righe",
        editMode = true
    )
}

fun BottomBar.contestPrize(
    modifier: Modifier = Modifier,
    bottomBarTitle: String,
    title: String,
    description: String,
    galleryImages: List<String>
): ComposeBottomSheetDialog {
    // Each call creates a new dialog instance, so separate calls never share a sheet.
    val dialog = ComposeBottomSheetDialog.newInstance()
    return this.baseBottomBar(
        title = bottomBarTitle,
        modifier = modifier,
        composable = {
            BottomContestPrize(modifier = modifier, urls = galleryImages, title, description)
        },
        dialog = dialog,
        onCloseAction = {}
    )
}
