/*
 * Maps a photo row: a nullable id as key, a Long data value, a description, a PhotoType read from
 * the tipo column and an image path that may be null.
 */
package com.norleria.imamma.migration.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norleria.imamma.migration.database.models.enums.PhotoType

@Entity(tableName = "photo")
data class OldPhoto(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long?,

    @ColumnInfo(name = "data")
    val data: Long,

    @ColumnInfo(name = "descrizione")
    val description: String,

    @ColumnInfo(name = "tipo")
    val type: PhotoType,

    @ColumnInfo(name = "immagine")
    val path: String?
)
