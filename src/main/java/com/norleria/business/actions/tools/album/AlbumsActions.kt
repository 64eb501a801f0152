/*
 * Overview callbacks across albums: open one by AlbumType, open a Photo with its Rect, add by Uri,
 * or follow an ad.
 */
package com.norleria.business.actions.tools.album

import android.graphics.Rect
import android.net.Uri
import com.norleria.database.tables.Photo
import com.norleria.models.enums.AlbumType

interface AlbumsActions {
  fun ad(url: String)
  fun album(type: AlbumType)
  fun photo(photo: Photo, rect: Rect)
  fun addPhoto(type: AlbumType, uri: Uri)
}
