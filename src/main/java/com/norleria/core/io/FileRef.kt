/*
 * Implements MPFile over java.io.File, resolving fileName against the base directory given by the
 * StorageDirectoryType. Every operation catches any Throwable and returns it as a value instead of
 * throwing. Writes, deletes and directory creation return null on success or a FileWriteError.
 * Reads and listings return an Either that holds either the data or the error. Listing a directory
 * builds new FileRef values that share this ref's storage directory.
 */
package com.norleria.core.io

import com.norleria.core.errors.FileReadError
import com.norleria.core.errors.FileWriteError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.dirForType

import java.io.File

class FileRef(
    override val dir: StorageDirectoryType,
    override val fileName: String = "."
) : MPFile {

    /**
     * With the default fileName of ".", the ref points at the base directory itself.
     */
    val file: File = File(dirForType(dir), fileName)

    override val completePath = file.path

    override fun isDir() = file.isDirectory

    override fun write(content: ByteArray): FileWriteError? {
        return try {

            if (!exists())
                file.createNewFile()

            file.outputStream().buffered().use { bufferedWriter ->
                bufferedWriter.write(content)
                bufferedWriter.flush()
            }
            return null
        } catch (e: Throwable) {
            FileWriteError(e)
        }
    }

    override fun read(): Either<ByteArray, KTError> {
        return try {
            success(file.readBytes())
        } catch (e: Throwable) {
            failure(FileReadError(e))
        }
    }

    override fun delete(): FileWriteError? {
        return try {
            // deleteRecursively also removes a directory's contents, and it reports success when
            // nothing remains at the path, so deleting a missing file returns null.
            if (!file.deleteRecursively()) {
                throw Exception("Could not delete $fileName")
            }
            return null
        } catch (e: Throwable) {
            FileWriteError(e)
        }
    }

    override fun exists() = file.exists()

    override fun createDirectory(): FileWriteError? {
        return try {
            // mkdirs returns false when the directory already exists, so calling this on an
            // existing directory yields a FileWriteError.
            if (!file.mkdirs()) {
                throw Exception("Could not create directory $fileName")
            }
            return null
        } catch (e: Throwable) {
            FileWriteError(e)
        }
    }

    override fun listDirectory(): Either<List<MPFile>, KTError> {
        return try {
            if (!isDir()) {
                throw Exception("File $fileName is not a directory.")
            }

            val files = file.listFiles() ?: arrayOf<File>()
            val fileRefs = files.map { f ->
                FileRef(dir, f.toRelativeString(FileRef(dir).file))
            }

            return success(fileRefs)
        } catch (t: Throwable) {
            failure(FileWriteError(t))
        }
    }
}
