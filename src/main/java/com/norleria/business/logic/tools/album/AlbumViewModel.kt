/*
 * Drives the photo album screen: on resume it reads the screen arguments, resolves an optional
 * pregnancy filter, loads the album and pushes the result to the view through the photosChanged
 * and albumTypeChanged callbacks. Taps open the full-screen viewer or the add and edit screens,
 * and a delete reloads the list. albumType is only set in resumed, so updatePhotos must not run
 * before resumed has seen arguments.
 */
package com.norleria.business.logic.tools.album

import android.graphics.Rect
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.actions.tools.album.AlbumActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.business.screens.tools.album.AddAlbumPhotoScreen
import com.norleria.business.screens.tools.album.AlbumScreen
import com.norleria.data.PhotosRepository
import com.norleria.data.PregnancyRepository
import com.norleria.database.tables.Photo
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.AlbumType

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class AlbumViewModel : AbsViewModel<AlbumScreen>(), AlbumActions {

    private lateinit var albumType: AlbumType

    private val photosRepository: PhotosRepository by inject()

    private val pregnancyRepository: PregnancyRepository by inject()

    private var pregnancyFilter: Pregnancy? = null

    var photosChanged: (List<Photo>) -> Unit = {}

    var albumTypeChanged: (AlbumType) -> Unit = {}

    var readOnlyAction: () -> Unit = {}

    /**
     * Cached copy of the last loaded list; the viewer's position and URIs are built from it.
     */
    private var photos: List<Photo> = emptyList()

    override fun resumed() {
        super.resumed()
        val arguments = arguments ?: return

        // Any pregnancy id switches the screen to read-only, even when no pregnancy matches it.
        arguments.pregnancyId?.let { readOnlyAction.invoke() }

        // When nothing matches, the filter stays null and the whole album is shown.
        pregnancyFilter = pregnancyRepository.pregnancies
            .firstOrNull { it.localId == arguments.pregnancyId }

        albumType = arguments.type
        viewModelScope.launch {
            updatePhotos()
            // Fires only after the photos are loaded, so the view gets the list before the type.
            this@AlbumViewModel.albumTypeChanged(albumType)
        }
    }

    override fun photo(photo: Photo, rect: Rect) {
        // Gives -1 if the photo is not in the cached list.
        val currentPosition = photos.indexOfFirst { it.id == photo.id }
        val uris = photos.map { PhotoData.Uri(android.net.Uri.parse(it.imageUri)) }
        navigate(PhotoScreen(currentPosition, uris))
    }

    override fun edit(photo: Photo) {
        navigate(AddAlbumPhotoScreen(photo.type, photo.imageUri, backOnDone = true, photoId = photo.id))
    }

    override fun delete(photo: Photo) {
        viewModelScope.launch {
            photosRepository.deletePhoto(photo)
            updatePhotos()
        }
    }

    override fun addPhoto(type: AlbumType, uri: android.net.Uri) {
        navigate(AddAlbumPhotoScreen(type, uri.toString(), true))
    }

    private suspend fun updatePhotos() {
        // Without a pregnancy filter every photo of the album is kept
        photos = photosRepository.getAlbum(albumType).filter {
            // With a filter whose localId is 3, only photos with pregnancyLocalId 3 are kept.
            pregnancyFilter?.let { filter -> it.pregnancyLocalId == filter.localId } ?: true
        }
        photosChanged(photos)
    }
}
