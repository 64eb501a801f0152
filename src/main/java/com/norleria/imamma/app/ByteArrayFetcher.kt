/*
 * Lets Coil load images from raw bytes by wrapping them in a buffered in-memory source. No MIME
 * type is given, so the decoder detects the format.
 */
package com.norleria.imamma.app

import coil.bitmap.BitmapPool
import coil.decode.DataSource
import coil.decode.Options
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.size.Size
import java.io.ByteArrayInputStream
import okio.buffer
import okio.source

class ByteArrayFetcher : Fetcher<ByteArray> {
    override suspend fun fetch(pool: BitmapPool, data: ByteArray, size: Size, options: Options): FetchResult =
        SourceResult(
            source = ByteArrayInputStream(data).source().buffer(),
            mimeType = null,
            dataSource = DataSource.MEMORY
        )

    /**
     * A null key keeps these images out of Coil's memory cache.
     */
    override fun key(data: ByteArray): String? = null

}
