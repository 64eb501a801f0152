/*
 * Draws the screen for switching from postpartum to baby mode: a cropped footer image pinned to
 * the bottom, with a loading view on top while the state reports loading, or otherwise the success
 * view, which passes confirmation on.
 */
package com.norleria.ui.baby.postpartumtobaby

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.business.logic.baby.PostPartumToBabyState
import com.norleria.ui.R

@Composable
fun PostPartumToBabyCompleteView(model: State<PostPartumToBabyState>, onConfirm: () -> Unit) {
    // A handler with enabled = false intercepts nothing, so back presses still reach the
    // dispatcher's other callbacks.
    BackHandler(enabled = false) {}
    Box(Modifier.statusBarsPadding().navigationBarsPadding().fillMaxSize(),
        contentAlignment = Alignment.BottomCenter) {

        // Height follows width at ratio 2.14, so a 1080 px wide box gives an image about 505 px
        // tall, cropped to fill.
        Image(
            painter = painterResource(R.drawable.dw_postpartum_switch_footer_img),
            null,
            Modifier.fillMaxWidth().aspectRatio(2.14f),
            contentScale = ContentScale.Crop
        )

        // Reading model.value here makes the box recompose whenever loading changes.
        if (model.value.loading) {
            PostPartumToBabyLoadingView()
        }
        else {
            PostPartumToBabySuccessView(model.value, onConfirm = onConfirm)
        }
    }
}
