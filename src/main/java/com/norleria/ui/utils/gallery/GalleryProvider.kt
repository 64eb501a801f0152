/*
 * Reads the most recent images from the external media store, newest first by date added, and
 * turns each row into a GalleryImage with its id, title, date and content Uri. The work runs on
 * the IO dispatcher, and the Context comes from Koin, so one must be registered there before get
 * is called.
 */
package com.norleria.ui.utils.gallery

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.norleria.commons.toLocalDateTime
import com.norleria.ui.models.other.GalleryImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Obtains important information about last [n] images in the gallery
 */
object GalleryProvider : KoinComponent {

    private const val orderBy = MediaStore.Images.Media.DATE_ADDED

    suspend fun get(
        n: Int
    ) : List<GalleryImage> = withContext(Dispatchers.IO) {
        val images = arrayListOf<GalleryImage>()

        // Zero or negative counts are rejected with IllegalArgumentException before any query
        // runs.
        if(n <= 0)
            throw IllegalArgumentException("GalleryProvider get elements number should be >0")

        val context: Context = get()
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.TITLE
        )

        // Before API 26 the sort goes in the plain sortOrder argument; from API 26 the Bundle form
        // of query is used so the row limit n can be passed through QUERY_ARG_LIMIT alongside the
        // sort.
        val cursor: Cursor? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns,
                null,
                null,
                "$orderBy DESC"
            )
        } else {
            val bundle = Bundle()
            bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, n)
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "$orderBy DESC")

            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns,
                bundle,
                null
            )
        }

        // A null cursor yields an empty list rather than an error.
        if (cursor != null) {
            val idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            val titleCol = cursor.getColumnIndex(MediaStore.Images.Media.TITLE)
            val dateCol = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)

            while (images.size < n && cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val title = cursor.getString(titleCol)
                val date = cursor.getLong(dateCol).toLocalDateTime(true)
                // The content Uri is built by appending the row id, read again as a string, to the
                // images collection Uri.
                val uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor.getString(idCol)
                )
                images += GalleryImage(id, title, date, uri)
            }
        }

        cursor?.close()

        return@withContext images
    }

}
