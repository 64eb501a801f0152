/*
 * Declares suspend lookup, existence checks, adding and deleting of local file records keyed by
 * URL. Lookup returns a nullable FileResource.
 */
package com.norleria.data

import com.norleria.database.tables.FileResource

interface FileResourcesRepository: ImRepository {
    suspend fun getFileResource(url: String): FileResource?
    suspend fun hasFileResource(url: String): Boolean
    suspend fun addFileResource(url: String, filePath: String)
    suspend fun deleteFileResource(url: String)
}
