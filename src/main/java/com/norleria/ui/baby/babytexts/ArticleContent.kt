/*
 * Renders an article screen in Compose: a header with an optional picture and a close button, a
 * row with an optional coloured label chip and time text, an optional title, and an HTML body.
 * ArticleContent stacks these in a Column and hands the image, label, edit flag and close callback
 * to ArticleContentHeader. The body is drawn by an HtmlTextView hosted through AndroidView. Each
 * optional section is skipped when its value is null, and 30dp spacers separate the sections that
 * remain.
 */
package com.norleria.ui.baby.babytexts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.fertilityColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.image.IMImage
import com.norleria.models.R
import com.norleria.ui.views.html.HtmlHttpImageGetter
import com.norleria.ui.views.html.HtmlTextView

/**
 * image is a drawable resource id, and label doubles as the image's content description; editMode
 * is forwarded to IMImage as isProductionMode.
 */
@Composable
fun ArticleContent(
    modifier: Modifier = Modifier,
    image : Int?,
    label :String?,
    labelColor : Color,
    timeInfo : String?,
    title  : String?,
    text : String,
    closeAction : () -> Unit = {},
    editMode : Boolean = false
) {
    Column(modifier = modifier){
        ArticleContentHeader(
            modifier = Modifier,
            image,
            label,
            editMode,
            closeAction
            )

        Spacer(Modifier.height(30.dp))

        // SpaceBetween pins the label to the start and the time text to the end when both exist; a
        // single child sits at the start.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            if (label != null){
                Text(
                    modifier = Modifier
                        .background(labelColor, RoundedCornerShape(12.dp))
                        .padding(horizontal = 9.dp),
                    text = label,
                    color = whiteColor(),
                    style = IMammaFontStyle.Footnote1.textStyle,
                )
            }

            if (timeInfo != null){
                Text(
                    text = timeInfo,
                    color = titanColor(),
                    style = IMammaFontStyle.Content1.textStyle,
                )
            }
        }

        // The Row is always composed, even when empty, so its trailing spacer is added only when
        // at least one child was drawn, avoiding a blank 30dp gap.
        if (label != null || timeInfo != null) Spacer(Modifier.height(30.dp))

        if (title != null){
            Text(
                modifier = Modifier.padding(horizontal = 25.dp),
                text = title,
                color = titanColor(),
                style = IMammaFontStyle.Body1.textStyle,
            )
            Spacer(Modifier.height(30.dp))
        }

        // factory builds and styles the view once, while update runs after it and again on
        // recompositions that bring a different text, reloading the HTML each time.
        AndroidView(
            modifier = Modifier.padding(horizontal = 25.dp),
            factory = { context ->
                HtmlTextView(context).apply {
                    // .value drops the unit, so the view's textSize receives the plain number 16.
                    textSize = 16.sp.value
                    typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
                }
            },
            update = { view->
                view.setHtml(
                    text,
                    HtmlHttpImageGetter(view)
                )
            }
        )
    }
}

@Composable
private fun ArticleContentHeader(
    modifier: Modifier,
    image: Int?,
    label: String?,
    editMode: Boolean,
    closeAction: () -> Unit,
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        // Without an image the Box holds only the close button, so the header shrinks to the
        // button's size and padding.
        if (image != null) {
            IMImage(
                data = image,
                contentDescription = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.3157895f),
                contentScale = ContentScale.Fit,
                editMode = editMode
            )
           }

        // Declared after the image so it draws on top of it; align(TopEnd) overrides the Box's
        // TopStart default for this child only.
        IconButton(
            onClick = closeAction,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 40.dp, end = 25.dp)
                .size(28.dp)
        ) {
            Icon(
                painter = painterResource( R.drawable.ic_close_black),
                tint = titanColor(),
                contentDescription = "Localized description",
            )
        }
    }

}

/**
 * title is null here, so the title text and its spacer are skipped in the preview.
 */
@Preview(showBackground = true)
@Composable
fun ArticleContentPreview() {
    ArticleContent(
        image = R.drawable.ic_advice_preview_img_article,
        label = "Consigli",
        labelColor = fertilityColor(),
        timeInfo = "7ª settimana",
        title = null,
        text = "<p><strong style=\"color: rgb(0, 0, 0);\">Lorem Ipsum</strong></p>",
        editMode = true
    )
}
