/*
 * Runs the screen that adds a new album photo or edits a stored one. On resume it fills the title
 * and date from the arguments, the EXIF date or the stored photo and reports them through
 * dataChanged. proceed then checks the date, edits or inserts the photo and leaves through
 * conditionalBack, so resumed must finish first.
 */
package com.norleria.business.logic.tools.album

import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.tools.album.AddAlbumPhotoActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.tools.album.AddAlbumPhotoScreen
import com.norleria.business.screens.tools.album.AlbumScreen
import com.norleria.commons.toSeconds
import com.norleria.data.PhotosRepository
import com.norleria.data.PregnancyRepository
import com.norleria.database.tables.Photo
import com.norleria.models.enums.AlbumType
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

class AddAlbumPhotoViewModel : AbsViewModel<AddAlbumPhotoScreen>(), AddAlbumPhotoActions {

    private val photosRepository: PhotosRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    /**
     * Set only when resumed finds a stored photo, which makes proceed edit the photo instead of
     * inserting one.
     */
    private var edit = false
    private var photoId: Long? = null
    private lateinit var imageUri: String
    private lateinit var albumType: AlbumType

    var title = ""
    /**
     * Defaults to the current local time; resumed replaces it with the EXIF date, then with the
     * stored photo's date.
     */
    var dateTimeSeconds: Int = LocalDateTime.now().toSeconds(true)
    var dataChanged: ((AlbumType, String, String, Int) -> Unit) = { _, _, _, _ -> }
    var error: ((UiError) -> Unit) = {}

    override fun resumed() {
        super.resumed()
        val arguments = this.arguments ?: return
        viewModelScope.launch {
            arguments.exifDate?.let { date ->
                this@AddAlbumPhotoViewModel.dateTimeSeconds = date.toSeconds(true)
            }
            // If no stored photo comes back, the view model stays in add mode and keeps the EXIF
            // or default date.
            val photo = photosRepository.getPhoto(arguments.photoId ?: -1L)
            photo?.let {
                edit = true
                this@AddAlbumPhotoViewModel.photoId = it.id
                this@AddAlbumPhotoViewModel.title = it.title
                this@AddAlbumPhotoViewModel.dateTimeSeconds = it.dateTimeSeconds
            }
            albumType = arguments.type
            imageUri = arguments.imageUri
            dataChanged(arguments.type, arguments.imageUri, title, dateTimeSeconds)
        }
    }

    override fun proceed() {
        // A date of zero counts as unset and is reported as a required-date error without saving.
        if (dateTimeSeconds == 0) {
            error(UiError(R.string.im_error_required_date))
            return
        }
        viewModelScope.launch {
            if (edit) {
                photosRepository.editPhoto(photoId ?: return@launch, title, dateTimeSeconds)
                conditionalBack()
            } else {
                // Without a current pregnancy nothing is saved and the screen stays open.
                val pregnancy = pregnancyRepository.currentPregnancy ?: return@launch
                val photo = Photo(
                    0L,
                    title,
                    dateTimeSeconds,
                    albumType,
                    imageUri
                )
                photosRepository.addPhoto(pregnancy, photo).success {
                    conditionalBack()
                }
            }
        }
    }

    /**
     * Goes back when the arguments ask for it; otherwise it replaces this screen with the album of
     * the photo's type.
     */
    private fun conditionalBack() {
        arguments?.let {
            if (it.backOnDone)
                back()
            else
                replace(AlbumScreen(it.type))
        }
    }
}
