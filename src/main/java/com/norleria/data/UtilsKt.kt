/*
 * File helpers that decode an image Uri into a Bitmap and JPEG bytes, delete a directory tree, and
 * stream a URL into a file on the IO dispatcher while reporting progress.
 */
package com.norleria.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

fun getFileBytes(context: Context, uri: Uri): ByteArray {
    val bitmap = getBitmap(context, uri)
    val stream = ByteArrayOutputStream()
    // The image is written as JPEG at quality 90; if decoding gave no bitmap, nothing is written
    // and an empty array is returned.
    bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, stream)

    return stream.toByteArray()
}

fun getBitmap(context: Context, uri: Uri): Bitmap? {
    val contentResolver = context.contentResolver
    var bitmap: Bitmap? = null
    // ImageDecoder exists only from API 28, so older devices use the MediaStore call.
    bitmap = if (Build.VERSION.SDK_INT < 28) {
        MediaStore.Images.Media.getBitmap(contentResolver, uri)
    } else {
        val source = ImageDecoder.createSource(contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    }

    return bitmap
}

fun deleteRecursive(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory)
        // Children are deleted first because a directory can only be deleted once it is empty; a
        // null listing is treated as no children.
        for (child in fileOrDirectory.listFiles() ?: emptyArray())
            deleteRecursive(child)
    fileOrDirectory.delete()
}

suspend fun download(dir: File, fileName: String, url: String, progress: suspend (Int, Long) -> Unit): String? = withContext(Dispatchers.IO) {
    var result: String? = null
    val client = OkHttpClient()
    val request = Request.Builder().url(url).build()
    val response = client.newCall(request).execute()
    if (!response.isSuccessful) {
        response.body?.close()
        return@withContext null
    }
    val outputFile = File(dir, fileName)
    try {
        val inputStream = response.body?.byteStream()
        val totalBytes = response.body?.contentLength() ?: 1L
        inputStream?.let {
            FileOutputStream(outputFile, false).use { outputStream ->
            val buffer = ByteArray(8192)
            var bytesRead = 0L
            var len: Int

            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
                bytesRead += len
                // The percent is cumulative, so 4096 of 16384 bytes gives 25, while the second
                // argument is only this chunk's length.
                val progressPercent = if (totalBytes > 0) (bytesRead * 100 / totalBytes).toInt() else 0
                progress(progressPercent, len.toLong())
            }

            outputStream.close()
            }
            response.body?.close()
        }
    } catch (e: Exception) {
        // Read or write errors are printed and the partial file is removed, so no path is
        // returned.
        e.printStackTrace()
        outputFile.delete()
    } finally {
        response.body?.close()
    }

    val exists = outputFile.exists()
    if (exists) result = outputFile.path
    result
}
