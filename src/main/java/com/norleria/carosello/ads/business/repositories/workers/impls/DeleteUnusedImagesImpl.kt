/*
 * Cleans up images that the data store reports as unused. First it removes their files from
 * internal storage, then it deletes their records from the database in one call.
 */
package com.norleria.carosello.ads.business.repositories.workers.impls

import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.workers.DeleteUnusedImages
import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.core.errors.RecordNotFound
import com.norleria.core.io.FileRef
import com.norleria.core.io.StorageDirectoryType

/**
 * Concrete implementation of [DeleteUnusedImages]
 *
 * @param adsDatabaseDataStore data store of the ads database
 */
internal class DeleteUnusedImagesImpl(
    private val adsDatabaseDataStore: AdsDatabaseDataStore
): DeleteUnusedImages {

    override suspend fun submit(): RecordNotFound? {
        val unusedImages = adsDatabaseDataStore.getUnusedImages()
        // A failed file deletion only prints a stack trace. It does not stop the loop or change
        // the result, so only the database step decides what is returned.
        unusedImages.forEach { unusedImage -> deleteUnusedImageFile(unusedImage) }
        return deleteUnusedImagesDB(unusedImages)
    }

    private suspend fun deleteUnusedImagesDB(
        unusedImage: List<DatabaseAdImage>
    ): RecordNotFound? {
        // Any exception from the database delete is reported as RecordNotFound, whatever its real
        // cause, and success returns null.
        try {
            adsDatabaseDataStore.deleteUnusedImages(unusedImage)
        } catch (e: Exception) {
            return RecordNotFound
        }
        return null
    }

    private fun deleteUnusedImageFile(
        unusedImage: DatabaseAdImage
    ) {
        // The file is found by the image's name inside internal storage; the record's filePath is
        // not used here.
        val deleteFileResult = FileRef(
            dir = StorageDirectoryType.Internal,
            fileName = unusedImage.name
        ).delete()
        deleteFileResult?.t?.printStackTrace()
    }
}
