/*
 * Works like selectPhoto, with one extra delete button made visible. Camera and gallery taps hand
 * the fragment to imagePicker. Delete dismisses the sheet and reports the removal as
 * photoSelectedAction(null), which is the only call to that callback here.
 */
package com.norleria.ui.utils

import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norleria.commons.hideKeyboard
import com.norleria.ui.R
import com.norleria.ui.views.common.ImButton
import kotlinx.coroutines.coroutineScope

suspend fun selectPhotoOrDelete(
    fragment: Fragment,
    imagePicker: ImagePicker,
    cancel: () -> Unit = {},
    photoSelectedAction: (uri: Uri?) -> Unit
) {
    // Nothing inside launches a child coroutine, so the call returns as soon as the listeners are
    // attached.
    coroutineScope {
        fragment.view?.hideKeyboard()
        val context = fragment.requireContext()
        val dialog = ImDialogs.createSelectPhotoDialog(context, imagePicker)
        dialog.setOnCancelListener {
            cancel()
        }
        dialog.findViewById<ImButton>(R.id.bt_pick_photo_camera).setOnClickListener {
            dialog.dismiss()
            imagePicker.pickFromCamera(fragment)
        }
        dialog.findViewById<ImButton>(R.id.bt_pick_photo_gallery).setOnClickListener {
            dialog.dismiss()
            imagePicker.pickFromGallery(fragment)
        }
        // This sheet makes the delete button visible; selectPhoto never touches it.
        dialog.findViewById<ImButton>(R.id.bt_pick_photo_delete).isVisible = true
        dialog.findViewById<ImButton>(R.id.bt_pick_photo_delete).setOnClickListener {
            dialog.dismiss()
            photoSelectedAction(null)
        }
    }
}
