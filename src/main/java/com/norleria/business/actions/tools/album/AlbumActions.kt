/*
 * Album callbacks act on a database Photo; photo also passes a Rect, and addPhoto takes an
 * AlbumType with a Uri.
 */
package com.norleria.business.actions.tools.album

import android.graphics.Rect
import android.net.Uri
import com.norleria.database.tables.Photo
import com.norleria.models.enums.AlbumType

interface AlbumActions {
  fun addPhoto(type: AlbumType, uri: Uri)
  fun photo(photo: Photo, rect: Rect)
  fun edit(photo: Photo)
  fun delete(photo: Photo)
}
