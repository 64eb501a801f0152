/*
 * Declares suspending storage for ad images identified by name. Images are inserted, later given a
 * file path through setImageFilePath, and queried as downloaded, not downloaded, unused or all.
 * They are deleted either as a given list or all at once.
 */
package com.norleria.carosello.ads.database.dao

import com.norleria.carosello.ads.database.models.DatabaseAdImage

internal interface AdsImagesDao {
    suspend fun insertAdImage(images: Array<DatabaseAdImage>)
    suspend fun setImageFilePath(name: String, filePath: String)
    suspend fun getDownloadedImages(): List<DatabaseAdImage>
    suspend fun getNotDownloadedImages(): List<DatabaseAdImage>
    suspend fun getAllImages(): List<DatabaseAdImage>
    suspend fun getImage(name: String): DatabaseAdImage?
    suspend fun getUnusedImages(): List<DatabaseAdImage>
    suspend fun deleteImages(images: List<DatabaseAdImage>)
    suspend fun clearImages()
}
