/*
 * Builds share intents and a time-based id string, and compresses bitmaps to bytes on the IO
 * dispatcher. Any side over 1024 is scaled down with the aspect ratio kept. The default format is
 * the WebP variant that the device's API level supports.
 */
@file:JvmName("UtilsKt")

package com.norleria.business

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The read grant lets the receiving app open the content URI; the MIME type is always PNG.
 */
fun shareImageIntent(uri: Uri): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        type = "image/png"
    }
}

fun shareLinkIntent(url: String, subject: String): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, url)
        type = "text/plain"
    }
}

/**
 * Current epoch milliseconds as decimal digits; calls in the same millisecond return equal
 * strings.
 */
fun id(): String {
    return System.currentTimeMillis().toString()
}

/**
 * Comprime il [bitmap] in un array di byte, ridimensionandolo a un lato massimo di 1024
 * e ruotandolo di [orientation] gradi se supera tale dimensione.
 *
 * @param format Formato del file compresso in uscita.
 * @return I byte dell'immagine compressa.
 */
suspend fun compressBitmapAsByteArray(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = compatWebp(),
    orientation: Int = 0
): ByteArray = withContext(Dispatchers.IO) {
    var w = bitmap.width.toFloat()
    var h = bitmap.height.toFloat()

    if (w > 1024 || h > 1024) {
        // A 4000x3000 bitmap gives w = 1024 and h = 1024*3000/4000 = 768; a square bitmap takes
        // the else branch and becomes 1024x1024.
        if (bitmap.width > bitmap.height) {
            h = 1024 * bitmap.height.toFloat() / bitmap.width.toFloat()
            w = 1024f
        } else {
            w = 1024 * bitmap.width.toFloat() / bitmap.height.toFloat()
            h = 1024f
        }
        ByteArrayOutputStream().let {
            val m = Matrix()
            // Here both scale factors are 1024/4000 = 0.256; preRotate makes the rotation apply
            // before the scale.
            m.setScale(w / bitmap.width.toFloat(), h / bitmap.height.toFloat())
            m.preRotate(orientation.toFloat())
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
                .compress(format, 100, it)
            it.toByteArray()
        }
    } else {
        ByteArrayOutputStream().let {
            bitmap.compress(format, 100, it)
            it.toByteArray()
        }
    }
}

/**
 * WEBP_LOSSY exists only from API 30 (R), so older devices fall back to the WEBP constant.
 */
fun compatWebp(): Bitmap.CompressFormat {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Bitmap.CompressFormat.WEBP_LOSSY
    } else {
        Bitmap.CompressFormat.WEBP
    }
}
