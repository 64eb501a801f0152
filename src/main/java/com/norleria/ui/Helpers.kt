/*
 * Small helpers the screens share: the loadable data of an image attachment and the placeholder
 * shown without one, the status-bar and display-cutout heights, and saving a picture to the
 * gallery.
 */
package com.norleria.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.DisplayCutout
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.tools.models.business.enums.GenderType

/**
 * What an image loader can take for the attachment: its url or bytes, or null when it has none.
 */
fun ImageAttachment.getData(): Any? = image.getImage()

@JvmName("getDataOf")
fun getData(attachment: ImageAttachment): Any? = attachment.getData()

/**
 * The picture shown in place of a missing photo: the baby placeholder while editing a child's
 * photo, otherwise the user placeholder of the given gender.
 */
fun getPlaceholderThumbnail(editMode: Boolean, genderType: GenderType = GenderType.Female): Int = when {
    editMode -> R.drawable.ic_baby_placeholder_thumb
    genderType == GenderType.Male -> R.drawable.ic_user_placeholder_male_thumb
    else -> R.drawable.ic_user_placeholder_female_thumb
}

fun getStatusBarHeight(activity: Activity): Int {
    val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
}

val Activity.statusBarHeight: Int
    @JvmName("statusBarHeightOf") get() = getStatusBarHeight(this)

/**
 * Top inset of the display cutout, as the main activity last reported it; 0 without a cutout.
 */
private var cutoutHeight = 0

fun setDisplayCutout(displayCutout: DisplayCutout?) {
    cutoutHeight = displayCutout?.safeInsetTop ?: 0
}

fun getCutoutHeight(): Int = cutoutHeight

/**
 * Saves the bitmap as a JPEG in the pictures folder named by folder, where the gallery shows it.
 */
fun saveImage(bitmap: Bitmap, context: Context, folder: String) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folder")
        }
    }
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
    context.contentResolver.openOutputStream(uri)?.use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
}
