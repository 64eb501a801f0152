/*
 * Drives the albums screen. Each resume reloads the album pairs and the five latest photos from
 * the repository and hands them to the callback properties. User actions navigate to the photo
 * viewer, an album or the add-photo screen, or open a link in another app.
 */
package com.norleria.business.logic.tools.album

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.tools.album.AlbumsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.business.screens.tools.album.AddAlbumPhotoScreen
import com.norleria.business.screens.tools.album.AlbumScreen
import com.norleria.business.screens.tools.album.AlbumsScreen
import com.norleria.data.PhotosRepository
import com.norleria.database.tables.Photo
import com.norleria.models.enums.AlbumType
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AlbumsViewModel : AbsViewModel<AlbumsScreen>(), AlbumsActions {

    val spaceName: String = "album"

    private val photosRepository by inject<PhotosRepository>()

    var albumsChanged: (albums: List<Pair<AlbumType, Int>>) -> Unit = {}

    var lastPhotosChanged: (lastPhotos: List<Photo>) -> Unit = {}

    private var lastPhotos: List<Photo> = emptyList()

    override fun resumed() {
        super.resumed()
        updateAll()
    }

    override fun photo(photo: Photo, rect: Rect) {
        // Matches the tapped photo by id against the cached list, so it yields -1 when that photo
        // is not among the last five loaded.
        val initialPosition = lastPhotos.indexOfFirst { it.id == photo.id }
        navigate(
            PhotoScreen(
                selected = initialPosition,
                images = lastPhotos.map { PhotoData.Uri(Uri.parse(it.imageUri)) },
            )
        )
    }

    override fun album(type: AlbumType) {
        navigate(AlbumScreen(type))
    }

    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun addPhoto(type: AlbumType, uri: Uri) {
        navigate(AddAlbumPhotoScreen(type, uri.toString(), backOnDone = false))
    }

    private fun updateAll() {
        // Albums are delivered before the last photos. lastPhotos is replaced before its callback
        // fires, so photo() indexes the same list the screen shows.
        viewModelScope.launch {
            val newAlbumsList = photosRepository.getAlbums()
            albumsChanged(newAlbumsList)

            lastPhotos = photosRepository.getLast(5)
            lastPhotosChanged(lastPhotos)
        }
    }
}
