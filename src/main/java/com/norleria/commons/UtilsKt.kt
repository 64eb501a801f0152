/*
 * Shared helpers for debug logging and timing, unit and screen-size conversion, main-thread
 * scheduling, file download with progress reporting, and image encoding. For images, imageToBase64
 * reads the orientation with imageOrientation, then compressBitmapAsByteArray scales and rotates
 * the picture before encoding it, and compressBitmap decodes those bytes back into a Bitmap. The
 * download and image functions switch to Dispatchers.IO themselves, so they can be called from a
 * coroutine started with main. The rest are stateless helpers for colors, dates, null checks and
 * value ranges.
 */
package com.norleria.commons

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.TypedValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import info.guardianproject.netcipher.NetCipher
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Prints only when BuildConfig.DEBUG is true, so release builds log nothing, including benchmark
 * timings.
 */
inline fun printDebug(text: String) {
  if (BuildConfig.DEBUG) println("DEBUG: $text")
}

/**
 * Times action with System.nanoTime and returns its result unchanged; for example, 2,500,000 ns is
 * logged as 2.5 ms.
 */
inline fun <T> benchmark(name: String, action: () -> T): T {
  val before = System.nanoTime()
  val result = action.invoke()
  val after = System.nanoTime() - before
  printDebug("It took $after ns (${after / 1e6} ms) to run $name")
  return result
}

/**
 * Same timing and logging as benchmark.
 */
inline fun <T> benchmarkNullable(name: String, action: () -> T): T {
  val before = System.nanoTime()
  val result = action.invoke()
  val after = System.nanoTime() - before
  printDebug("It took $after ns (${after / 1e6} ms) to run $name")
  return result
}

/**
 * Launches f in a new scope on Dispatchers.Main with no parent, so the returned Job is the only
 * way to cancel it.
 */
fun main(f: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Main).launch { f() }

/**
 * Weighted sum of the red, green and blue channels, each scaled to 0..1 with the
 * 0.2126/0.7152/0.0722 weights; alpha is ignored. White gives 1.0 and pure green gives about
 * 0.7152.
 */
fun colorLuminance(color: Int): Float =
  (Color.red(color) / 255.0 * 0.2126 + Color.green(color) / 255.0 * 0.7152 + Color.blue(color) / 255.0 * 0.0722).toFloat()

/**
 * Posts action to the main looper, so it runs on the main thread whichever thread calls this, and
 * no handle is kept to cancel it.
 */
fun delayMillis(millis: Long, action: () -> Unit) {
  Handler(Looper.getMainLooper()).postDelayed({ action.invoke() }, millis)
}

/**
 * Uses the system display density rather than a Context's, and toInt truncates: 3 dp at density
 * 2.625 is 7.875, which becomes 7 px.
 */
inline fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
inline fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

/**
 * These float versions keep the fraction instead of truncating it.
 */
inline fun dpToPxF(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
inline fun pxToDpF(px: Float): Float = px / Resources.getSystem().displayMetrics.density

/**
 * Reads the metrics from the given context, so the user's font scale applies to the result.
 */
fun spToPxF(context: Context, sp: Float): Float =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

/**
 * Full display size from the system resources, not the size of the current window.
 */
inline fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
inline fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

suspend fun download(
  dir: File,
  fileName: String,
  url: String,
  progress: suspend (progress: Int, bytes: Long) -> Unit
): String? {
  // Runs on IO and returns the file's path when the file exists at the end, or null on a
  // non-200 response or a failure.
  return withContext(Dispatchers.IO) {
    var result: String? = null
    val apkUrl = URL(url)
    val connection = NetCipher.getHttpsURLConnection(apkUrl)
    val file = File(dir, fileName)

    try {
      connection.connectTimeout = 30000
      connection.readTimeout = 30000
      connection.connect()

      // This returns before the file is opened, so an older file at the same path is left as it
      // is.
      if (connection.responseCode != HttpURLConnection.HTTP_OK)
        return@withContext null

      val fullSize = connection.contentLength.toLong()
      val inputStream = connection.inputStream

      if (inputStream != null) {
        val output = FileOutputStream(file, false)
        var read: Int
        var bytesTotal = 0L
        val dataBuffer = ByteArray(8192)

        try {
          while ((inputStream.read(dataBuffer).also { read = it }) != -1) {
            output.write(dataBuffer, 0, read)
            bytesTotal += read
            // Reports a cumulative percentage and the size of the latest chunk; 409,600 of 1,024,000
            // bytes gives 40. The callback runs on the IO dispatcher.
            progress(if (fullSize > 0) (bytesTotal * 100 / fullSize).toInt() else 0, read.toLong())
          }
        } finally {
          output.close()
          inputStream.close()
          connection.disconnect()
        }
      }
    } catch (e: Exception) {
      // The exception is recorded and null is returned, since the file may be incomplete.
      FirebaseCrashlytics.getInstance().recordException(e)
      e.printStackTrace()
      return@withContext null
    }

    if (file.exists()) result = file.path
    result
  }
}

/**
 * @param contentResolver application's content resolver via `applicationContext.contentResolver`
 * @param imageUri bitmap's relative data path
 * @return an integer corresponding to image orientation to use with [Matrix.preRotate]
 */
fun imageOrientation(contentResolver: ContentResolver, imageUri: Uri): Int {
  var result = 0
  // If the cursor is null, no query ran and the result stays 0.
  contentResolver.query(imageUri, arrayOf(MediaStore.Images.ImageColumns.ORIENTATION), null, null, null)?.apply {
    // Returns -1 unless exactly one row with at least one column came back.
    if (count != 1 || columnCount == 0) {
      close()
      return -1
    }

    moveToFirst()
    result = getInt(0)
    close()
  }

  return result
}

/**
 * Compress bitmap as byte array
 * @param bitmap any [Bitmap]
 * @param format must be one of [Bitmap.CompressFormat]
 * @param orientation default value is set to zero, if provided value must be 0, 90, 180, or 270
 */
suspend fun compressBitmapAsByteArray(
  bitmap: Bitmap,
  format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
  orientation: Int = 0
): ByteArray = withContext(Dispatchers.IO) {
  var width = bitmap.width.toFloat()
  var height = bitmap.height.toFloat()

  // Only images with a side longer than 1024 px are scaled: 4000x3000 becomes 1024x768. Rotation
  // is applied in both branches.
  val result =
    if (width > 1024 || height > 1024) {
      // scale the longer side down to 1024 px, keeping the aspect ratio
      when {
        // A square image takes the first case.
        bitmap.width >= bitmap.height -> {
          height = bitmap.height * 1024f / bitmap.width
          width = 1024f
        }
        bitmap.height > bitmap.width -> {
          width = bitmap.width * 1024f / bitmap.height
          height = 1024f
        }
      }

      val byteArray = ByteArrayOutputStream()
      val matrix = Matrix()
      matrix.setScale(width / bitmap.width, height / bitmap.height)
      // preRotate puts the rotation before the scale in the combined matrix.
      matrix.preRotate(orientation.toFloat())
      Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        .compress(format, 100, byteArray)
      byteArray.toByteArray()
    } else {
      val byteArray = ByteArrayOutputStream()
      val matrix = Matrix()
      matrix.setRotate(orientation.toFloat())
      Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        .compress(format, 100, byteArray)
      byteArray.toByteArray()
    }

  result
}

/**
 * Compress bitmap
 * @see [Bitmap]
 * @param format must be one of [Bitmap.CompressFormat]
 * @param orientation default value is set to zero, if provided value must be 0, 90, 180, or 270
 */
suspend fun compressBitmap(
  bitmap: Bitmap,
  format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
  orientation: Int = 0
): Bitmap = withContext(Dispatchers.IO) {
  val bitmapArray = compressBitmapAsByteArray(bitmap, format, orientation)
  // RGB_565 has no alpha channel and uses 2 bytes per pixel.
  val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.RGB_565 }
  val result = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size, options)

  result
}

/**
 * Convert an image to a [Base64] string
 * @param contentResolver application's content resolver via `applicationContext.contentResolver`
 * @param imageUri image's relative data path
 */
suspend fun imageToBase64(contentResolver: ContentResolver, imageUri: Uri): String =
  withContext(Dispatchers.IO) {
    // Returns an empty string when the stream cannot be opened.
    val imageStream = contentResolver.openInputStream(imageUri) ?: return@withContext ""
    val bitmap = imageStream.use { BitmapFactory.decodeStream(it) } ?: return@withContext ""

    // A -1 result from imageOrientation is treated as no rotation.
    val orientation = imageOrientation(contentResolver, imageUri).coerceAtLeast(0)
    val result =
      compressBitmapAsByteArray(bitmap, Bitmap.CompressFormat.JPEG, orientation).let {
        Base64.encodeToString(it, Base64.DEFAULT)
      }

    result
  }

/**
 * Returns the first element only when none are null, and null otherwise, including when no
 * arguments are given.
 */
fun noNull(vararg elements: Any?): Any? {
  return if (elements.any { it == null }) null else elements.firstOrNull()
}

fun daysBetweenDates(from: LocalDate?, to: LocalDate?): Int {
  // The day count is signed, so a to before from gives a negative value. It is 0 when either date
  // is null.
  return if (from != null && to != null) ChronoUnit.DAYS.between(from, to).toInt() else 0
}

fun requireAll(vararg elements: Any?): Boolean {
  // Returns true when no arguments are given.
  return !elements.any { it == null }
}

/**
 * Channels are not masked, so each should be 0..255; argbOf(255, 255, 0, 0) gives 0xFFFF0000.
 */
fun argbOf(a: Int, r: Int, g: Int, b: Int): Int = a shl 24 or (r shl 16) or (g shl 8) or b

/**
 * The scale is inverted, so min maps to 1 and max maps to 0; 25 in 0..100 gives 0.75.
 */
fun normalizeInverted(value: Float, min: Float, max: Float): Float = 1 - (value - min) / (max - min)
