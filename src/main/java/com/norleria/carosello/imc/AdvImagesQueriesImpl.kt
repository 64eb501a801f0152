/*
 * Runs the SQL for the adv_images table through a SqlDriver and exposes it as SQLDelight queries
 * and write methods. Each read method builds a Query that maps a row's three string columns
 * through a caller's mapper, and the no-mapper overload builds Adv_images. Each read query keeps
 * its listeners in one of the lists below. Each write method runs its statement first and then
 * calls notifyQueries with lists from this object and from database.advQueries, so queries that
 * may have changed re-run.
 */
package com.norleria.carosello.imc

import com.norleria.carosello.AdvImagesQueries
import com.norleria.carosello.Adv_images
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class AdvImagesQueriesImpl(
  private val database: CaroselloDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), AdvImagesQueries {
  /**
   * Listener list for getImage queries, which notifyQueries walks after writes; copy-on-write lets
   * listeners be added or removed while a notification iterates.
   */
  internal val getImage: MutableList<Query<*>> = copyOnWriteList()

  internal val getUnusedImages: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllImages: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllDownloadedImages: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, so the order of SELECT * must be name, url, file_path; each !!
   * throws if that column is NULL.
   */
  override fun <T : Any> getImage(name: String, mapper: (
    name: String,
    url: String,
    file_path: String,
  ) -> T): Query<T> = GetImageQuery(name) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun getImage(name: String): Query<Adv_images> = getImage(name) { name_, url, file_path ->
    Adv_images(
      name_,
      url,
      file_path
    )
  }

  /**
   * Keeps only images that no adv row names as image_name or bubble_image_name. An image used only
   * as a bubble image is left out, and an empty adv table returns every image.
   */
  override fun <T : Any> getUnusedImages(mapper: (
    name: String,
    url: String,
    file_path: String,
  ) -> T): Query<T> = Query(-910597459, getUnusedImages, driver, "AdvImages.sq", "getUnusedImages", """
  |SELECT *
  |FROM adv_images AS ai
  |WHERE NOT EXISTS (
  |    SELECT 1
  |    FROM adv AS a
  |    WHERE a.image_name = ai.name
  |    OR a.bubble_image_name = ai.name
  |)""".trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun getUnusedImages(): Query<Adv_images> = getUnusedImages { name, url, file_path ->
    Adv_images(
      name,
      url,
      file_path
    )
  }

  override fun <T : Any> getAllImages(mapper: (
    name: String,
    url: String,
    file_path: String,
  ) -> T): Query<T> = Query(434230554, getAllImages, driver, "AdvImages.sq", "getAllImages", """
  |SELECT *
  |FROM adv_images""".trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun getAllImages(): Query<Adv_images> = getAllImages { name_, url, file_path ->
    Adv_images(
      name_,
      url,
      file_path
    )
  }

  /**
   * Counts an image as downloaded once its file_path differs from the empty default, which
   * setImageFilePath fills in.
   */
  override fun <T : Any> getAllDownloadedImages(mapper: (
    name: String,
    url: String,
    file_path: String,
  ) -> T): Query<T> = Query(477427873, getAllDownloadedImages, driver, "AdvImages.sq",
      "getAllDownloadedImages", """
  |SELECT *
  |FROM adv_images
  |WHERE file_path != ""
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun getAllDownloadedImages(): Query<Adv_images> = getAllDownloadedImages { name_, url,
      file_path ->
    Adv_images(
      name_,
      url,
      file_path
    )
  }

  /**
   * A conflicting row is replaced instead of raising an error, so inserting the same image again
   * overwrites its url and file_path.
   */
  override fun insertAdImage(adv_images: Adv_images) {
    driver.execute(181657736, """
        |INSERT OR REPLACE
        |INTO adv_images(
        |    name, url, file_path
        |)
        |VALUES (?, ?, ?)""".trimMargin(), 3) {
          bindString(1, adv_images.name)
          bindString(2, adv_images.url)
          bindString(3, adv_images.file_path)
        }
    // Runs after the insert so listening queries re-execute against the new row; unlike the other
    // writes, this set leaves out advQueries.getAll.
    notifyQueries(181657736) { database.advQueries.getAd +
        database.advImagesQueries.getImage + database.advImagesQueries.getUnusedImages +
        database.advQueries.getAds + database.advImagesQueries.getAllImages +
        database.advImagesQueries.getAllDownloadedImages }
  }

  /**
   * Deletes every row and has no parameters, hence the bind count of 0.
   */
  override fun clearImages() {
    driver.execute(-1979607058, """
        |DELETE
        |FROM adv_images
        """.trimMargin(), 0)
    notifyQueries(-1979607058) { database.advQueries.getAd + database.advImagesQueries.getImage +
        database.advImagesQueries.getUnusedImages + database.advQueries.getAds +
        database.advQueries.getAll + database.advImagesQueries.getAllImages +
        database.advImagesQueries.getAllDownloadedImages }
  }

  /**
   * Binds filePath to the SET placeholder and name to the WHERE placeholder. An unknown name
   * changes no row, but the notification below still fires.
   */
  override fun setImageFilePath(filePath: String, name: String) {
    driver.execute(604064209, """
        |UPDATE adv_images
        |SET file_path = ?
        |WHERE name = ?""".trimMargin(), 2) {
          bindString(1, filePath)
          bindString(2, name)
        }
    notifyQueries(604064209) { database.advQueries.getAd + database.advImagesQueries.getImage +
        database.advImagesQueries.getUnusedImages + database.advQueries.getAds +
        database.advQueries.getAll + database.advImagesQueries.getAllImages +
        database.advImagesQueries.getAllDownloadedImages }
  }

  /**
   * Removing a name that is not stored is a no-op, yet listeners are still notified.
   */
  override fun deleteImage(name: String) {
    driver.execute(-1243207879, """
        |DELETE
        |FROM adv_images
        |WHERE adv_images.name = ?""".trimMargin(), 1) {
          bindString(1, name)
        }
    notifyQueries(-1243207879) { database.advQueries.getAd + database.advImagesQueries.getImage +
        database.advImagesQueries.getUnusedImages + database.advQueries.getAds +
        database.advQueries.getAll + database.advImagesQueries.getAllImages +
        database.advImagesQueries.getAllDownloadedImages }
  }

  /**
   * A subclass is needed because this query has a bound parameter. execute binds name again on
   * every run, so a re-query after notification sees the current row.
   */
  private inner class GetImageQuery<out T : Any>(
    val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getImage, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1505817732, """
    |SELECT *
    |FROM adv_images
    |WHERE name = ?""".trimMargin(), 1) {
      bindString(1, name)
    }

    /**
     * Names the query by file and label for logging and debugging.
     */
    override fun toString(): String = "AdvImages.sq:getImage"
  }
}
