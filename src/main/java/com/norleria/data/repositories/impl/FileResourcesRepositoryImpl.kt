/*
 * Keeps a database table that maps resource URLs to local file paths, so callers can add, look up,
 * test for and remove entries; removal also deletes the file on disk.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.FileResourcesRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.database.tables.FileResource
import java.io.File

class FileResourcesRepositoryImpl : AbsImRepository(), FileResourcesRepository {

    override suspend fun init() {}

    override suspend fun addFileResource(url: String, filePath: String) {
        database.fileResources.insertOrUpdate(FileResource(url = url, filePath = filePath))
    }

    override suspend fun getFileResource(url: String): FileResource? {
        return database.fileResources.get(url)
    }

    override suspend fun hasFileResource(url: String): Boolean {
        return database.fileResources.get(url) != null
    }

    override suspend fun deleteFileResource(url: String) {
        // A URL with no entry returns quietly.
        val fileResource = database.fileResources.get(url) ?: return

        try {
            File(fileResource.filePath).delete()
            // The row is removed whatever File.delete returns, and any exception from either step
            // is only printed, never rethrown.
            database.fileResources.delete(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
