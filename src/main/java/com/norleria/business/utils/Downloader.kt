/*
 * Downloads a URL with a Ktor GET on the IO dispatcher and streams the body into dir/fileName,
 * replacing any existing file. Percent progress goes to progress during transfer. When the file
 * exists afterwards, completed runs and its path is returned. Any failure in the request gives
 * null instead of a thrown error.
 */
package com.norleria.business.utils

import android.util.Log

import io.ktor.client.HttpClient
import io.ktor.client.features.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.utils.io.jvm.javaio.toInputStream

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun download(dir: File, fileName: String, url: String, progress: suspend (Int) -> Unit, completed: suspend () -> Unit): String? = withContext(
    Dispatchers.IO) {
    val client = HttpClient()
    try {
        Log.d("Downloading", url)
        val request = HttpRequestBuilder()
        request.method = HttpMethod.Get
        request.url.takeFrom(url)
        request.onDownload { bytesSentTotal, contentLength ->
            progress(if (contentLength > 0) ((bytesSentTotal * 100) / contentLength).toInt() else 0)
        }
        val httpStatement = client.request<HttpStatement>(request)
        val httpResponse = httpStatement.execute()
        httpResponse.content.let { content ->
            val downloadingFile = File(dir, fileName)
            try {
                content.toInputStream().let { inputStream ->
                    FileOutputStream(downloadingFile, false).use { outputStream ->
                    val data = ByteArray(8192)
                    var count: Int
                    // read returns how many bytes it filled, up to 8192, or -1 at end; only that
                    // many are written.
                    while (inputStream.read(data).also { count = it } != -1) {
                        outputStream.write(data, 0, count)
                    }
                    }
                }
            } catch (e: Exception) {
                // Copy errors are printed and the partial file is removed; the existence check
                // below still decides the result.
                e.printStackTrace()
                downloadingFile.delete()
            }
            if (downloadingFile.exists()) {
                completed()
                // Leaves the whole withContext block with the path.
                return@withContext downloadingFile.path
            } else {
                null
            }
        }
    } catch (e: Throwable) {
        // Errors from the request, the response or completed all end here and return null.
        e.printStackTrace()
        null
    } finally {
        client.close()
    }
}
