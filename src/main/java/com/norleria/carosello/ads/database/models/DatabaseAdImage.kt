/*
 * Holds an ad image's name, url and file path, with value-based equality and copy.
 */
package com.norleria.carosello.ads.database.models

data class DatabaseAdImage(
    val name: String,
    val url: String,
    val filePath: String
)
