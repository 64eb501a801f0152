/*
 * Repository contract for photo albums. It lists albums paired with an Int, loads an album, the
 * newest n photos or one photo by id, and edits, adds or deletes photos. Adding needs the
 * pregnancy the photo belongs to and returns Either.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.database.tables.Photo
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.AlbumType

interface PhotosRepository : ImRepository {

    /**
     * Each AlbumType comes paired with an Int.
     */
    suspend fun getAlbums(): List<Pair<AlbumType, Int>>

    suspend fun getAlbum(type: AlbumType): List<Photo>

    suspend fun getLast(n: Int): List<Photo>

    suspend fun getPhoto(id: Long): Photo?

    suspend fun editPhoto(id: Long, title: String, dateTimeSeconds: Int)

    /**
     * The success value is nullable.
     */
    suspend fun addPhoto(
        pregnancy: Pregnancy,
        photo: Photo
    ): com.norleria.commons.utils.Either<Photo?, ObError>

    suspend fun deletePhoto(photo: Photo)

}
