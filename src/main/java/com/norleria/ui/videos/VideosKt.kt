/*
 * Builds the videos screen in Jetpack Compose from a model taken out of the navigation route.
 * Videos gives ComponentComposable the route, a lambda that pulls the component wrapper out of a
 * Route.Videos, and Videos.initialModel() as the default model. The content lambda receives the
 * current model state and the component, and every user action goes back as an intent through
 * component.dispatch. The screen is a scaffold with a toolbar over one LazyColumn, and each
 * element of the model's list becomes one section. headerVideos and allVideos add items into the
 * caller's LazyListScope rather than being composables themselves.
 */
package com.norleria.ui.videos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.community.models.BaseAdvertising
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.videos.mvi.VideosWrapper
import com.norleria.imamma.videos.mvi.models.Videos
import com.norleria.ui.views.card.AdvertisementCard
import com.norleria.ui.views.compose.ComponentComposable

@ExperimentalMaterialApi
@Composable
internal fun Videos(
    route: Route,
    componentStarted: (VideosWrapper) -> Unit,
    singleEvents: (Videos.SingleEventAction) -> Unit,
    adLogicProvider: AdLogicProvider
) {

    // The extractor returns the wrapper only for a Route.Videos and null for any other route. Both
    // backEvent and the toolbar's backAction send Videos.Intent.Back, so system back and the
    // toolbar arrow follow the same path.
    ComponentComposable(
        route = route,
        getComponent = { if (it is Route.Videos) it.componentWrapper else null },
        getInitialModel = { Videos.initialModel() },
        componentStarted = componentStarted,
        singleEvent = singleEvents,
        backAction = { it.dispatch(Videos.Intent.Back) }
    ) { videosModel, component ->

        val videoClickAction: (Videos.VideoModel.Video) -> Unit = { videoModel ->
            component.dispatch(Videos.Intent.OpenVideo(videoModel))
        }
        val backAction: () -> Unit = { component.dispatch(Videos.Intent.Back) }

        // The scaffold's inner padding is discarded, so the list gets no inset from the top bar
        // beyond its own leading 40dp spacer.
        Scaffold(
            modifier = Modifier.fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            topBar = { VideosToolbar(videosModel.value.title, backAction) },
            content = { _ ->

                LazyColumn {
                    item { Spacer(modifier = Modifier.height(40.dp)) }
                    // Sections appear in the order of the model's list. Each HeaderVideos or
                    // AllVideos element adds one lazy item per video, while a NextVideos element
                    // takes up a single item that holds its own horizontal row.
                    videosModel.value.videos.forEach { model ->
                        when(model) {
                            is Videos.VideosElement.HeaderVideos -> headerVideos(this, model.videos, videoClickAction, adLogicProvider)
                            is Videos.VideosElement.NextVideos -> item { NextVideos(model.videos, videoClickAction) }
                            is Videos.VideosElement.AllVideos -> allVideos(this, model.videos, videoClickAction)
                        }
                    }
                }
            }
        )
    }
}

@Composable
internal fun VideosToolbar(title: String, backAction: () -> Unit) {
    // Modifier.align works here because the centerTitle lambda runs in a scope that provides
    // alignment.
    Toolbar(
        backAction = backAction,
        title = {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = title,
                color = blackColor(),
                style = IMammaFontStyle.Body1.textStyle
            )
        }
    )
}

@ExperimentalMaterialApi
internal fun headerVideos(
    scope: LazyListScope,
    videos: List<Videos.VideoModel>,
    onClick: (Videos.VideoModel.Video) -> Unit,
    adLogicProvider: AdLogicProvider
) {
    // Each model gets its own lazy item, so a list of three entries yields three items, each
    // ending with a 40dp spacer.
    videos.forEach { model ->
        scope.item {
            // Video models draw a large card with 25dp side padding. Advertising models are
            // wrapped in an anonymous BaseAdvertising that carries only the space name. Any other
            // VideoModel draws nothing, but its item still gets the trailing spacer.
            when (model) {
                is Videos.VideoModel.Video -> Video(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    title = model.title,
                    description = model.description,
                    imageUrl = model.image,
                    label = model.label,
                    videoCardSize = VideoCardSize.Large,
                    clickAction = { onClick(model) }
                )

                is Videos.VideoModel.Advertising -> {
                    // The action is an empty lambda, so a tap on the ad dispatches nothing from
                    // this screen.
                    AdvertisementCard(
                        advertisement = object: BaseAdvertising { override val spaceName: String = model.spaceName },
                        index = model.index,
                        action = { },
                        adLogicProvider = adLogicProvider
                    )
                }

                else -> { /* Ignore */ }
            }

            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

@Composable
internal fun NextVideos(list: List<Videos.VideoModel.Video>, onClick: (Videos.VideoModel.Video) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionText(text = "Prossimi video")

        // The row scrolls horizontally, with 20dp of content padding at both ends and 20dp gaps
        // between the medium cards.
        LazyRow(
            modifier = Modifier.padding(top = 20.dp),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // No key is given, so row entries are identified by their position in the list.
            items(list) { model ->
                Video(
                    title = model.title,
                    description = model.description,
                    imageUrl = model.image,
                    label = model.label,
                    videoCardSize = VideoCardSize.Medium,
                    clickAction = { onClick(model) }
                )
            }
        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Adds a heading item followed by one item per video; for an empty list only the heading appears.
 */
internal fun allVideos(
    scope: LazyListScope,
    videos: List<Videos.VideoModel.Video>,
    onClick: (Videos.VideoModel.Video) -> Unit
) {
    scope.item { SectionText(text = "Tutti i video") }

    videos.forEach { video ->
        scope.item {
            // The background is applied before the padding, so the lunar color fills the full
            // width, including the 25dp side insets.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(lunarColor())
                    .padding(horizontal = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Video(
                    modifier = Modifier,
                    title = video.title,
                    description = video.description,
                    imageUrl = video.image,
                    label = video.label,
                    videoCardSize = VideoCardSize.Small,
                    clickAction = { onClick(video) }
                )

                // The 30dp spacer sits inside the colored column, so the gaps between cards also
                // carry the background.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}

/**
 * Serves as the section heading for both the next-videos and all-videos sections. Its 25dp start
 * inset matches the side padding of the header and all-videos cards.
 */
@Composable
internal fun SectionText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 25.dp),
        color = titanColor(),
        style = IMammaFontStyle.Title3.textStyle
    )
}
