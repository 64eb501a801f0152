/*
 * Declares the operations on the stored ad image table, whose rows are Adv_images of name, url and
 * file_path. Each read has two forms: one returns Adv_images rows and one hands the three columns
 * to a caller's mapper to build any type T. As a Transacter, several calls can share one
 * transaction.
 */
package com.norleria.carosello

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AdvImagesQueries : Transacter {
  fun <T : Any> getImage(name: String, mapper: (name: String, url: String, file_path: String) -> T): Query<T>

  fun getImage(name: String): Query<Adv_images>

  fun <T : Any> getAllImages(mapper: (name: String, url: String, file_path: String) -> T): Query<T>

  fun getAllImages(): Query<Adv_images>

  fun <T : Any> getAllDownloadedImages(mapper: (name: String, url: String, file_path: String) -> T): Query<T>

  fun getAllDownloadedImages(): Query<Adv_images>

  fun <T : Any> getUnusedImages(mapper: (name: String, url: String, file_path: String) -> T): Query<T>

  fun getUnusedImages(): Query<Adv_images>

  fun insertAdImage(adv_images: Adv_images)

  /**
   * The new path comes first, then the image name that selects the row to update.
   */
  fun setImageFilePath(filePath: String, name: String)

  fun clearImages()

  fun deleteImage(name: String)
}
