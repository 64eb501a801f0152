/* Helpers missing from the served cropper (com.vanniktech:android-image-cropper 4.5.0, package com.canhub.cropper): options() and its setAspectRatio, as the app calls them. */
package com.canhub.cropper

import android.net.Uri

/** The launch options of CropImageContract for this image, built by the block. */
fun options(uri: Uri? = null, builder: CropImageContractOptions.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropImageOptions()).apply(builder)

/** Locks the crop frame to this aspect ratio. */
fun CropImageContractOptions.setAspectRatio(aspectRatioX: Int, aspectRatioY: Int): CropImageContractOptions = apply {
    cropImageOptions.aspectRatioX = aspectRatioX
    cropImageOptions.aspectRatioY = aspectRatioY
    cropImageOptions.fixAspectRatio = true
}
