/*
 * Stores user photos in the local database and reports album contents from it. Adding or editing a
 * photo also records the album as the last-used tool through ToolsRepository, but deleting one
 * does not. init does nothing, so every method relies only on the inherited database.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.PhotosRepository
import com.norleria.data.ToolsRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.database.tables.Photo
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.AlbumType
import com.norleria.models.enums.Tool
import org.koin.core.component.inject

class PhotosRepositoryImpl : AbsImRepository(), PhotosRepository {
    private val toolsRepository by inject<ToolsRepository>()


    override suspend fun init() { }
    /**
     * The photo is linked to the pregnancy's localId, or to null when no pregnancy is given. After
     * the insert, the row is read again by the first returned id. That row is returned as success,
     * or RecordNotFound is returned if the read finds nothing.
     */
    override suspend fun addPhoto(pregnancy: Pregnancy, photo: Photo): Either<Photo, ObError> {
        photo.pregnancyLocalId = pregnancy?.localId
        val id = database.photos.insert(arrayOf(photo)).first()
        toolsRepository.saveLastUsed(Tool.Album)

        return database.photos.get(id)?.let { success(it) } ?: error(RecordNotFound)
    }

    override suspend fun editPhoto(id: Long, title: String, dateTimeSeconds: Int) {
        database.photos.update(id, title = title, dateTimeSeconds = dateTimeSeconds)
        toolsRepository.saveLastUsed(Tool.Album)
    }
    override suspend fun getPhoto(id: Long): Photo? = database.photos.get(id)
    override suspend fun deletePhoto(photo: Photo) { database.photos.delete(arrayOf(photo)) }
    override suspend fun getAlbum(type: AlbumType): List<Photo> = database.photos.getAll(type)
    /**
     * Both album types are always returned, Paunch first and then Ultrasounds, with 0 for a type
     * that has no photos. Other types in the grouping are dropped. For example, three Paunch
     * photos and no ultrasounds give [(Paunch, 3), (Ultrasounds, 0)].
     */
    override suspend fun getAlbums(): List<Pair<AlbumType, Int>> {
        val photos = database.photos.getAll().groupBy { it.type }
        return listOf(
            AlbumType.Paunch to (photos[AlbumType.Paunch]?.size ?: 0),
            AlbumType.Ultrasounds to (photos[AlbumType.Ultrasounds]?.size ?: 0)
        )
    }

    override suspend fun getLast(n: Int): List<Photo> = database.photos.getAll(n)
}
