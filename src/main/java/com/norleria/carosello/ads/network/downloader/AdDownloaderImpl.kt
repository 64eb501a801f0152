/*
 * Downloads an ad image to a file named after the image inside the chosen storage directory. The
 * name is checked first so it cannot escape that directory. Then the core Downloader fetches the
 * URL, and its outcome is reduced to a result holding the file or a plain AdDownloadError.
 */
package com.norleria.carosello.ads.network.downloader

import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.carosello.ads.errors.AdDownloadError
import com.norleria.core.eitherFailure
import com.norleria.core.eitherSuccess
import com.norleria.core.io.FileRef
import com.norleria.core.io.MPFile
import com.norleria.core.io.StorageDirectoryType
import com.norleria.core.network.downloader.Downloader
import com.norleria.core.utils.flow.Either

class AdDownloaderImpl(
    private val downloader: Downloader
) : AdDownloader {
    override suspend fun submit(
        databaseAdImage: DatabaseAdImage,
        toDir: StorageDirectoryType
    ): Either<AdDownloaderResult, AdDownloadError> {
        // A rejected name fails before any file reference is built or any network request is made.
        if (!staysInsideDir(databaseAdImage.name)) {
            return eitherFailure(AdDownloadError)
        }
        val toFile: MPFile = FileRef(
            dir = toDir,
            fileName = databaseAdImage.name
        )
        val downloaded = downloader.download(
            url = databaseAdImage.url,
            to = toFile
        )
        return if (downloaded.isSuccess) {
            eitherSuccess(AdDownloaderResult(downloaded.value))
        } else {
            eitherFailure(AdDownloadError)
        }
    }

    /**
     * Rejects absolute names and any segment equal to "..", splitting on both slash kinds:
     * "ads/a.png" passes, "../a.png", "/a.png" and "a\..\b" fail, but "a..b" passes.
     */
    private fun staysInsideDir(path: String): Boolean {
        if (path.startsWith("/") || path.startsWith("\\")) return false
        return path.split('/', '\\').none { it == ".." }
    }
}
