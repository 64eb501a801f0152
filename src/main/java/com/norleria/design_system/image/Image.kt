/*
 * Draws an image through a single Compose Image call, and picks its painter by mode. In edit mode
 * the painter comes from a drawable resource id. Otherwise the code builds a Coil request from the
 * data, crossfade flag, error drawable and transformations, then remembers it as an ImagePainter.
 * That painter's state decides whether the loading or error slot is composed too. Layout and
 * colour options pass straight to Image.
 */
package com.norleria.design_system.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.Transformation

@Composable
fun IMImage(
    data: Any,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    fadeIn: Boolean = true,
    transformations: List<Transformation> = emptyList(),
    previewPlaceholder: Int = 0,
    shouldRefetchOnSizeChange: ImagePainter.ExecuteCallback? = null,
    loading: @Composable () -> Unit = {},
    error: @Composable () -> Unit = {},
    editMode: Boolean = false
) {
    val painter = if (editMode) {
        // Edit mode draws a local drawable; without one nothing is drawn
        val resource = data as? Int ?: if (previewPlaceholder != 0) previewPlaceholder else return
        painterResource(id = resource)
    } else {
        val shouldRefetchOnSizeChangeOrDefault = shouldRefetchOnSizeChange ?: ImagePainter.ExecuteCallback.Default
        val imageLoader = LocalImageLoader.current
        // previewPlaceholder is also the request's error drawable, so edit mode and a failed load
        // show the same resource.
        val req = ImageRequest.Builder(LocalContext.current).data(data).crossfade(fadeIn).error(previewPlaceholder).transformations(transformations)
        val painter = rememberImagePainter(
            req.build(),
            imageLoader,
            shouldRefetchOnSizeChangeOrDefault
        )

        // The slots are composed beside the Image, not in its place, and follow the painter state
        // on each recomposition.
        when (painter.state) {
            is ImagePainter.State.Loading -> loading()
            is ImagePainter.State.Error -> error()
            else -> {}
        }
        painter
    }

    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}
