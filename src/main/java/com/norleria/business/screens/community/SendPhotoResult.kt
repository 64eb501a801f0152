/*
 * Parcelable screen result that hands the current message body and image URI back to the calling
 * screen.
 */
package com.norleria.business.screens.community

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import me.aartikov.alligator.ScreenResult

@Parcelize
data class SendPhotoResult(
    val currentMessageBody: String,
    val imageUri: Uri,
) : ScreenResult, Parcelable
