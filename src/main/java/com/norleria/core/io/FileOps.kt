/*
 * Reads a whole file by path, returning null when it doesn't exist.
 */
package com.norleria.core.io

import java.io.File

fun load(fileName: String): ByteArray? {
    val file = File(fileName)
    return if (file.exists()) file.readBytes() else null
}
