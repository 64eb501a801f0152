/*
 * Contract for fetching a URL into a file, which returns either the file or an error.
 */
package com.norleria.core.network.downloader

import com.norleria.core.errors.KTError
import com.norleria.core.io.MPFile
import com.norleria.core.utils.flow.Either

interface Downloader {
    suspend fun download(url: String, to: MPFile): Either<MPFile, KTError>
}
