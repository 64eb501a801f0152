/*
 * Shows one album: in onStart the fragment sets view-model callbacks that update the photo list,
 * title, type icon and add button. Adding a photo goes from a dialog to the image picker, then
 * back through photoPicked to vm.addPhoto. The album type is stored in tempType while the picker
 * is open. A private ImageView extension loads the type icon with Glide only while the activity is
 * still alive.
 */
package com.norleria.ui.fragments.tools.album

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.norleria.business.logic.tools.album.AlbumViewModel
import com.norleria.business.screens.tools.album.AlbumScreen
import com.norleria.commons.getActivity
import com.norleria.models.enums.AlbumType
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.album.AlbumAdapter
import com.norleria.ui.databinding.FragmentAlbumBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.resources.album.AlbumResources
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.ImagePicker
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlbumFragment : AbsFragment<AlbumScreen, AlbumViewModel>() {

    override val vm: AlbumViewModel by viewModel()
    override val layout = R.layout.fragment_album

    /**
     * Null when _binding is not a FragmentAlbumBinding, so every view access below uses safe calls
     * and does nothing in that case.
     */
    private val binding get() = _binding as? FragmentAlbumBinding
    /**
     * Set when the add button is tapped and cleared by photoPicked, so the album type is kept
     * while the picker is open.
     */
    private var tempType: AlbumType? = null

    /**
     * The picker's result, which may be null, is passed to photoPicked.
     */
    private val imagePicker = ImagePicker(this) { photoPicked(it) }

    override fun bind(view: View): ViewBinding = FragmentAlbumBinding.bind(view)

    override fun onStart() {
        super.onStart()
        toolbar = binding?.tbAlbum
        binding?.evAlbum?.action = {
            ImDialogs.info(
                context,
                R.string.im_albums_info_title,
                R.string.im_albums_info_description
            )
        }
        vm.readOnlyAction = {
            binding?.btAlbumAddPhoto?.visibility = View.INVISIBLE
        }
        vm.photosChanged = { photos ->
            binding?.let {
                it.tvAlbumElements.text = resources.getQuantityString(
                    R.plurals.im_album_elements,
                    photos.size,
                    photos.size
                )
                // Each change builds a new adapter from the full list instead of updating the old
                // one.
                it.rvAlbumPhotos.adapter = AlbumAdapter(photos, vm)
                it.evAlbum.update(photos.isEmpty())
            }
        }
        vm.albumTypeChanged = { albumType ->
            val resources = AlbumResources.fromType(albumType)

            binding?.tvAlbumName?.setText(resources.titleRes)
            binding?.ivAlbumType?.load(resources.albumImageSmallRes)

            binding?.btAlbumAddPhoto?.setOnClickListener {
                // Each albumTypeChanged call replaces this listener, so a tap always uses the
                // latest album type.
                tempType = albumType
                ImDialogs.selectPhoto(this, imagePicker, vm.viewModelScope)
            }
        }
    }

    private fun photoPicked(uri: Uri?) {
        // If the pick is cancelled, uri is null and tempType stays set until the next tap replaces
        // it.
        if (tempType != null && uri != null) {
            vm.addPhoto(tempType!!, uri)
            tempType = null
        }
    }
}

// Loads the given source into the image view with Glide, only while its activity is alive.
private fun ImageView.load(src: Any?) {
    val activity = getActivity(context)
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread {
            // Keeps CENTER_CROP if it is already set and switches any other scale type to
            // CENTER_INSIDE.
            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val manager: RequestManager = Glide.with(this)
            // Source types not listed here give null, so nothing is loaded.
            val reqBuilder: RequestBuilder<Drawable>? = when (src) {
                is Uri -> manager.load(src)
                is File -> manager.load(src)
                is Bitmap -> manager.load(src)
                is String -> manager.load(src)
                is Int -> manager.load(src)
                is Drawable -> manager.load(src)
                else -> null
            }
            if (reqBuilder != null) {
                // post waits until the view's message queue runs this before starting the load.
                post { reqBuilder.into(this) }
            }
        }
    }
}
