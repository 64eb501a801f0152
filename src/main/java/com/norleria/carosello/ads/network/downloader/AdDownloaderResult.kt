/*
 * Wraps the file a downloaded ad image was written to.
 */
package com.norleria.carosello.ads.network.downloader

import com.norleria.core.io.MPFile

data class AdDownloaderResult(
    val imageFileRef: MPFile
)
