/*
 * Room row for a photo in an album, indexed by its AlbumType.
 */
package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.norleria.models.enums.AlbumType

@Entity(
    indices = [Index(value = ["type"], unique = false)],
    tableName = "Photos"
)
data class Photo(
    @PrimaryKey val id: Long,
    val title: String,
    val dateTimeSeconds: Int,
    val type: AlbumType,
    val imageUri: String
) {
    @Transient @Ignore var pregnancyLocalId: Long? = null
}
