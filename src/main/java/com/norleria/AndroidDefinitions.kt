/*
 * Maps each storage directory type to a File and falls back to a relative "files" directory
 * whenever androidContext is unset.
 */
package com.norleria

import android.content.Context

import com.norleria.core.io.StorageDirectoryType

import java.io.File

/**
 * Must be assigned before internal or cache lookups can return the app's directories.
 */
var androidContext: Context? = null

fun dirForType(type: StorageDirectoryType): File = when (type) {
    StorageDirectoryType.UserDefined -> File("files")
    StorageDirectoryType.Internal -> androidContext?.filesDir
        ?: dirForType(StorageDirectoryType.UserDefined)
    StorageDirectoryType.Cache -> androidContext?.cacheDir
        ?: dirForType(StorageDirectoryType.UserDefined)
    StorageDirectoryType.Assets -> dirForType(StorageDirectoryType.UserDefined)
}
