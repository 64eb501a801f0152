/*
 * Room table that maps a remote url to a local file path.
 */
package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row per url.
 */
@Entity(indices = [Index(value = ["url"], unique = true)])
data class FileResource(
    @PrimaryKey val url: String,
    val filePath: String
)
