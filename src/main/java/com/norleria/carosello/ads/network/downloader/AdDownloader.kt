/*
 * Contract for downloading an ad image into a storage directory, yielding the stored file or an
 * error.
 */
package com.norleria.carosello.ads.network.downloader

import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.carosello.ads.errors.AdDownloadError
import com.norleria.core.io.StorageDirectoryType
import com.norleria.core.utils.flow.Either

interface AdDownloader {
    suspend fun submit(databaseAdImage: DatabaseAdImage, toDir: StorageDirectoryType): Either<AdDownloaderResult, AdDownloadError>
}
