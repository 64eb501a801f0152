/*
 * Downloads a URL's bytes through the network client and writes them to the given file, wrapping
 * every outcome in Either. The public download first rejects blank input, then fetches the bytes,
 * then writes them. It reports success only after the write succeeds, and each stage returns a
 * failure early so that later stages never run on bad data.
 */
package com.norleria.core.network.downloader.impl

import com.norleria.core.failure
import com.norleria.core.errors.FileWriteError
import com.norleria.core.errors.KTError
import com.norleria.core.io.FileRef
import com.norleria.core.io.MPFile
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.downloader.Downloader
import com.norleria.core.network.processNetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import kotlin.coroutines.cancellation.CancellationException

internal class DownloaderImpl(
    private val client: NetworkClientInterface
): Downloader {
    override suspend fun download(
        url: String,
        to: MPFile
    ): Either<MPFile, KTError> {
        // A blank URL or file name fails before any network call and is reported as a
        // FileWriteError.
        if (!validInput(url, to.fileName)) return failure(
            FileWriteError(
                IllegalArgumentException(
                    "name: ${to.fileName}, url: $url. Neither of them should be blank."
                )
            )
        )
        val result = download(url)
        if (result.isFailure) return failure(result.error)
        return validateFile(
            file = to,
            error = writeFile(
                withContent = result.value,
                toFile = to
            )
        )
    }

    private fun validInput(
        url: String,
        fileName: String,
    ): Boolean {
        return url.isNotBlank() && fileName.isNotBlank()
    }

    private suspend fun download(url: String): Either<ByteArray, KTError> {
        // Exceptions thrown by the client, other than cancellation, become a failure through
        // processNetworkError instead of propagating.
        return runCatching {
            client.request(
                method = HttpMethod.Get,
                url = url
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            it.printStackTrace()
            failure(processNetworkError(it))
        }
    }

    private fun writeFile(
        withContent: ByteArray,
        toFile: MPFile
    ) = toFile.write(withContent)

    private fun validateFile(
        file: MPFile,
        error: FileWriteError?
    ): Either<MPFile, KTError> {
        // A null write error means success, and the result is a new FileRef built from the
        // target's dir and fileName.
        return error?.let { failure(it) }
            ?: success(FileRef(file.dir, file.fileName))
    }
}
