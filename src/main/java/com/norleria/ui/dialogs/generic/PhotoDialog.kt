/*
 * Shows a photo gallery in a frameless, non-cancelable dialog pinned to the top-left corner.
 * onCreateView binds the layout and pads the close button by the status bar height. onStart wires
 * the close button to the view model and registers a callback through which the view model pushes
 * a photo list and a start index into the pager.
 */
package com.norleria.ui.dialogs.generic

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import com.norleria.business.logic.generic.PhotoViewModel
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.ui.R
import com.norleria.ui.statusBarHeight
import com.norleria.ui.adapters.other.PhotoGalleryAdapter
import com.norleria.ui.databinding.DialogPhotoBinding
import com.norleria.ui.dialogs.AbsDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoDialog : AbsDialogFragment<PhotoScreen, PhotoViewModel>() {

    override val vm: PhotoViewModel by viewModel()
    override val layout = R.layout.dialog_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.PhotoDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            isCancelable = false
            // binding stays null when the parent call returned no view.
            binding = it?.let { view -> DialogPhotoBinding.bind(view) }
            binding?.apply {
                ivClose?.apply {
                    // push the close button below the status bar
                    setPadding(
                        paddingLeft,
                        paddingTop + (appCompatActivity?.statusBarHeight ?: 0),
                        paddingRight,
                        paddingBottom
                    )
                }
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            vm.close()
        }
        // Each call replaces the pager adapter with a new PhotoGalleryAdapter and jumps to index
        // without a scroll animation; onStart runs on every return to the foreground, so the
        // callback and click listener are set again each time.
        vm.photosChanged = { index, photos ->
            requireView().findViewById<ViewPager2>(R.id.vp_photos).adapter = PhotoGalleryAdapter(photos)
            requireView().findViewById<ViewPager2>(R.id.vp_photos).setCurrentItem(index, false)
        }
    }

    private var binding: DialogPhotoBinding? = null

}
