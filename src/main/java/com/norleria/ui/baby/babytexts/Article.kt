/*
 * Renders a scrollable article screen. A column holds the article content and, only when an ad
 * provider is given, an advertisement card followed by bottom spacing. The preview feeds in sample
 * Italian text with HTML markup and a fixed advertising object. It passes null for the provider,
 * so the ad branch is skipped there.
 */
package com.norleria.ui.baby.babytexts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.design_system.fertilityColor
import com.norleria.imamma.community.models.BaseAdvertising
import com.norleria.ui.R
import com.norleria.ui.views.card.AdvertisementCard

/**
 * Advertising object whose space name is a constant string; the preview passes it as the
 * advertisement argument.
 */
val advertising = object : BaseAdvertising {
    override val spaceName: String
        get() = "space_name"
}

@ExperimentalMaterialApi
@Composable
internal fun Article(
    modifier: Modifier = Modifier,
    image: Int?,
    label: String? = null,
    labelColor: Color,
    timeInfo: String?,
    title: String? = null,
    text: String,
    advertisement: BaseAdvertising,
    index: Int = 0,
    adLogicProvider: AdLogicProvider?,
    closeAction: () -> Unit = { }
) {

    // Kept across recompositions and handed to AdvertisementCard as its state; it starts as true.
    val state = remember { mutableStateOf(true) }
    // Holds the scroll position across recompositions, so the column keeps its place instead of
    // jumping back to the top.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ArticleContent(
            modifier = Modifier.fillMaxWidth(),
            image = image,
            label = label,
            labelColor = labelColor,
            timeInfo = timeInfo,
            title = title,
            text = text,
            closeAction = closeAction
        )
        // With a null provider, the advertisement argument is ignored and the trailing 30dp spacer
        // is left out too.
        if (adLogicProvider != null) {
            // The openAd callback is an empty lambda, so opening the ad triggers nothing from this
            // screen.
            AdvertisementCard(
                advertisement = advertisement,
                index = index,
                action = {},
                adLogicProvider = adLogicProvider,
                showAd = state
            )
            Spacer(modifier = Modifier.height(30.dp))
        }

    }

}

@ExperimentalMaterialApi
@Preview
@Composable
fun ArticlePreview() {
    // Title is left at its null default, and the provider is null, so only the article content is
    // shown.
    Article(
        image = R.drawable.ic_advice_preview_img_article,
        label = "Consigli",
        labelColor = fertilityColor(),
        timeInfo = "7ª settimana",
        text = "" +
                "<p><strong style=\"color: rgb(0, 0, 0);\">Lorem Ipsum</strong></p>",
        advertisement = advertising,
        adLogicProvider = null
    )
}
