/*
 * Shows the user's albums and a strip of recently added photos, and adds a picked photo to an
 * album the user chose. The fragment registers callbacks with the view model, which rebuild the
 * list adapters whenever new data arrives. Tapping an album in the adapter stores its type in
 * tempType and opens the photo-selection dialog. The picker's result then flows to photoPicked,
 * which sends the photo to the view model for that stored album.
 */
package com.norleria.ui.fragments.tools.album

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.tools.album.AlbumsViewModel
import com.norleria.business.screens.tools.album.AlbumsScreen
import com.norleria.models.enums.AlbumType
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.album.AlbumsAdapter
import com.norleria.ui.adapters.tools.album.RecentPhotosAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.ImagePicker
import kotlinx.android.synthetic.main.fragment_albums.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlbumsFragment : AbsFragment<AlbumsScreen, AlbumsViewModel>() {

    override val vm: AlbumsViewModel by viewModel()
    override val layout: Int = R.layout.fragment_albums

    // Album the picked photo will be added to
    private var tempType: AlbumType? = null

    /**
     * The picker is built with the fragment, so it exists before any dialog uses it. Every result
     * it returns, including a null uri, is routed to photoPicked.
     */
    private val imagePicker = ImagePicker(this) {
        photoPicked(it)
    }

    override fun onStart() {
        super.onStart()

        toolbar = tb_albums

        i_albums_ad.findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
        i_albums_ad.findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad

        iv_info.setOnClickListener {
            ImDialogs.info(context, R.string.im_albums_info_title, R.string.im_albums_info_description)
        }

        // Each album list replaces the whole adapter, and the swap runs on the UI thread. The
        // click handler must set tempType before opening the dialog, because photoPicked reads it
        // when the result returns.
        vm.albumsChanged = { albums ->
            activity?.runOnUiThread {
                rv_albums?.adapter =
                    AlbumsAdapter(albums, vm, {
                        tempType = it

                        ImDialogs.selectPhoto(this@AlbumsFragment, imagePicker, vm.viewModelScope)
                    })
            }
        }

        // An empty list hides both the header and the list. A non-empty list shows them and
        // installs a new adapter.
        vm.lastPhotosChanged = { lastPhotos ->
            if (lastPhotos.isEmpty()) {
                tv_albums_last?.visibility = View.GONE
                rv_albums_last?.visibility = View.GONE
            } else {
                tv_albums_last?.visibility = View.VISIBLE
                rv_albums_last?.visibility = View.VISIBLE

                rv_albums_last?.adapter = RecentPhotosAdapter(lastPhotos, vm)
            }
        }
    }

    /**
     * A photo is added only when both an album and a uri are present. Clearing tempType afterwards
     * means a later result ignores this album until another album is tapped.
     */
    private fun photoPicked(uri: Uri?) {
        if (tempType != null && uri != null) {
            vm.addPhoto(tempType!!, uri)
            tempType = null
        }
    }
}
