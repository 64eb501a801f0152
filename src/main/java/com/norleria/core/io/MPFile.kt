/*
 * Describes a file or directory in a storage area that can be checked, read, written, deleted,
 * created as a directory or listed, with failures returned as errors instead of thrown.
 */
package com.norleria.core.io

import com.norleria.core.errors.FileWriteError
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface MPFile {
    val completePath: String
    val dir: StorageDirectoryType
    val fileName: String

    fun isDir(): Boolean

    fun write(content: ByteArray): FileWriteError?
    fun read(): Either<ByteArray, KTError>
    fun delete(): FileWriteError?
    fun exists(): Boolean
    fun createDirectory(): FileWriteError?
    fun listDirectory(): Either<List<MPFile>, KTError>
}
