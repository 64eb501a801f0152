/*
 * Room table that maps a remote url to a local file path.
 */
package com.norleria.database.tables

import androidx.room.Entity
import androidx.room.Index

/**
 * The unique index allows only one row per url.
 */
@Entity(indices = [Index(value = ["url"], unique = true)])
data class FileResource(
    val url: String,
    val filePath: String
)
