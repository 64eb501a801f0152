/*
 * Parcelable navigation screen opened with a message body and the URI of the image to send.
 */
package com.norleria.business.screens.community

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import me.aartikov.alligator.Screen

@Parcelize
data class SendPhotoScreen(
    val messageBody: String,
    val imageUri: Uri,
) : Screen, Parcelable
