/*
 * Handles a tap on a gallery photo shown in a dialog. The tapped image's uri goes to the picker's
 * crop step, and then the dialog is dismissed.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ui.adapters.other.PhotosAdapter

internal class SelectPhotoItemClickHandler(
    private val imagePicker: ImagePicker,
    private val adapter: PhotosAdapter,
    private val sheet: Dialog
) : (Context, View, Int, Int, RecyclerView.State) -> Unit {
    override fun invoke(
        noName0: Context,
        noName1: View,
        position: Int,
        noName3: Int,
        noName4: RecyclerView.State
    ) {
        // Of the click arguments, only position is used. It indexes the adapter's gallery images
        // to pick the uri to crop.
        imagePicker.cropImage(adapter.galleryImage(position).uri)
        sheet.dismiss()
    }
}
