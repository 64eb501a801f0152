/*
 * Hides the keyboard, builds the photo-source dialog and wires its camera and gallery buttons to
 * hand the fragment to imagePicker, while a cancel of the dialog calls cancel.
 */
package com.norleria.ui.utils

import androidx.fragment.app.Fragment
import com.norleria.commons.hideKeyboard
import com.norleria.ui.R
import com.norleria.ui.views.common.ImButton
import kotlinx.coroutines.coroutineScope

suspend fun selectPhoto(
    fragment: Fragment,
    imagePicker: ImagePicker,
    cancel: () -> Unit
) {
    coroutineScope {
        fragment.view?.hideKeyboard()
        val context = fragment.requireContext()
        val dialog =
            ImDialogs.createSelectPhotoDialog(context, imagePicker)
        dialog.setOnCancelListener {
            cancel()
        }
        dialog.findViewById<ImButton>(R.id.bt_pick_photo_camera).setOnClickListener {
            // dismiss() does not fire the cancel listener, so choosing a source never calls
            // cancel.
            dialog.dismiss()
            imagePicker.pickFromCamera(fragment)
        }
        dialog.findViewById<ImButton>(R.id.bt_pick_photo_gallery).setOnClickListener {
            dialog.dismiss()
            imagePicker.pickFromGallery(fragment)
        }
    }
}
