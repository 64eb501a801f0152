/*
 * Reads and writes rows of the adv table through a SqlDriver and returns reads as Query objects
 * that map cursor columns to typed values. Each read has a generic form that takes a
 * column-by-column mapper, and a convenience form that builds GetAd, GetAds or Adv from the same
 * columns. getAd and getAds join each ad with its rows in adv_images, while getAll reads adv
 * alone. Every read query belongs to one of three listener lists. insertAd and clearAds change the
 * table and then call notifyQueries, so queries on those lists and on getUnusedImages run again.
 */
package com.norleria.carosello.imc

import com.norleria.carosello.Adv
import com.norleria.carosello.AdvQueries
import com.norleria.carosello.GetAd
import com.norleria.carosello.GetAds
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * TransacterImpl supplies notifyQueries; the database reference is how the write methods reach the
 * listener lists of both this object and the image queries.
 */
internal class AdvQueriesImpl(
  private val database: CaroselloDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AdvQueries {
  /**
   * GetAdQuery instances are tied to this list. It is copy-on-write, so notification can iterate
   * it while queries are added or removed.
   */
  internal val getAd: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list shared by every GetAdsQuery.
   */
  internal val getAds: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getAll queries, which are built directly as a Query rather than through an
   * inner class.
   */
  internal val getAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column order follows the SELECT in GetAdQuery: fourteen adv columns from a.*, then three from
   * the image row joined on image_name, then three from the bubble image row. Columns the mapper
   * declares non-null are unwrapped with !!, so a NULL there throws NullPointerException during
   * mapping. The last three are nullable because the bubble join is a LEFT JOIN and may find no
   * row.
   */
  public override fun <T : Any> getAd(spaceName: String, mapper: (
    space_name: String,
    ad_id: Long,
    space_id: Long,
    image_name: String,
    image_url: String,
    bubble_image_name: String?,
    bubble_image_url: String,
    type_name: String?,
    name: String?,
    campaign_name: String?,
    tracking_clicks_url: String,
    tracking_impressions_method: String,
    tracking_impressions_url: String,
    tracking_impressions_extras: String?,
    info_image_name: String,
    info_image_url: String,
    info_image_file_path: String,
    info_bubble_image_name: String?,
    info_bubble_image_url: String?,
    info_bubble_image_file_path: String?
  ) -> T): Query<T> = GetAdQuery(spaceName) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getString(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17),
      cursor.getString(18),
      cursor.getString(19)
    )
  }

  /**
   * Passes the twenty mapped columns positionally into GetAd, so this order must match the GetAd
   * constructor.
   */
  public override fun getAd(spaceName: String): Query<GetAd> = getAd(spaceName) { space_name,
      ad_id, space_id, image_name, image_url, bubble_image_name, bubble_image_url, type_name, name,
      campaign_name, tracking_clicks_url, tracking_impressions_method, tracking_impressions_url,
      tracking_impressions_extras, info_image_name, info_image_url, info_image_file_path,
      info_bubble_image_name, info_bubble_image_url, info_bubble_image_file_path ->
    GetAd(
      space_name,
      ad_id,
      space_id,
      image_name,
      image_url,
      bubble_image_name,
      bubble_image_url,
      type_name,
      name,
      campaign_name,
      tracking_clicks_url,
      tracking_impressions_method,
      tracking_impressions_url,
      tracking_impressions_extras,
      info_image_name,
      info_image_url,
      info_image_file_path,
      info_bubble_image_name,
      info_bubble_image_url,
      info_bubble_image_file_path
    )
  }

  /**
   * Uses the same twenty-column layout as getAd. Only the WHERE clause in GetAdsQuery differs, so
   * both mappers must change together if the SELECT changes.
   */
  public override fun <T : Any> getAds(like: String, mapper: (
    space_name: String,
    ad_id: Long,
    space_id: Long,
    image_name: String,
    image_url: String,
    bubble_image_name: String?,
    bubble_image_url: String,
    type_name: String?,
    name: String?,
    campaign_name: String?,
    tracking_clicks_url: String,
    tracking_impressions_method: String,
    tracking_impressions_url: String,
    tracking_impressions_extras: String?,
    info_image_name: String,
    info_image_url: String,
    info_image_file_path: String,
    info_bubble_image_name: String?,
    info_bubble_image_url: String?,
    info_bubble_image_file_path: String?
  ) -> T): Query<T> = GetAdsQuery(like) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getString(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17),
      cursor.getString(18),
      cursor.getString(19)
    )
  }

  public override fun getAds(like: String): Query<GetAds> = getAds(like) { space_name, ad_id,
      space_id, image_name, image_url, bubble_image_name, bubble_image_url, type_name, name,
      campaign_name, tracking_clicks_url, tracking_impressions_method, tracking_impressions_url,
      tracking_impressions_extras, info_image_name, info_image_url, info_image_file_path,
      info_bubble_image_name, info_bubble_image_url, info_bubble_image_file_path ->
    GetAds(
      space_name,
      ad_id,
      space_id,
      image_name,
      image_url,
      bubble_image_name,
      bubble_image_url,
      type_name,
      name,
      campaign_name,
      tracking_clicks_url,
      tracking_impressions_method,
      tracking_impressions_url,
      tracking_impressions_extras,
      info_image_name,
      info_image_url,
      info_image_file_path,
      info_bubble_image_name,
      info_bubble_image_url,
      info_bubble_image_file_path
    )
  }

  /**
   * SELECT * with no join yields only the fourteen adv columns, read by position. The mapper order
   * therefore depends on the table's column order.
   */
  public override fun <T : Any> getAll(mapper: (
    space_name: String,
    ad_id: Long,
    space_id: Long,
    image_name: String,
    image_url: String,
    bubble_image_name: String?,
    bubble_image_url: String,
    type_name: String?,
    name: String?,
    campaign_name: String?,
    tracking_clicks_url: String,
    tracking_impressions_method: String,
    tracking_impressions_url: String,
    tracking_impressions_extras: String?
  ) -> T): Query<T> = Query(352915498, getAll, driver, "Adv.sq", "getAll", """
  |SELECT *
  |FROM adv
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)
    )
  }

  /**
   * Builds an Adv per row. The same type is what insertAd writes, so a value read here can be
   * inserted back unchanged.
   */
  public override fun getAll(): Query<Adv> = getAll { space_name, ad_id, space_id, image_name,
      image_url, bubble_image_name, bubble_image_url, type_name, name, campaign_name,
      tracking_clicks_url, tracking_impressions_method, tracking_impressions_url,
      tracking_impressions_extras ->
    Adv(
      space_name,
      ad_id,
      space_id,
      image_name,
      image_url,
      bubble_image_name,
      bubble_image_url,
      type_name,
      name,
      campaign_name,
      tracking_clicks_url,
      tracking_impressions_method,
      tracking_impressions_url,
      tracking_impressions_extras
    )
  }

  /**
   * INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary key
   * replaces it instead of failing.
   */
  public override fun insertAd(adv: Adv) {
    driver.execute(-1557564741, """
    |INSERT OR REPLACE
    |INTO adv(
    |    space_name, ad_id, space_id, image_name, image_url, bubble_image_name, bubble_image_url, type_name, name,
    |    campaign_name, tracking_clicks_url, tracking_impressions_method, tracking_impressions_url,
    |    tracking_impressions_extras
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 14) {
      // Indices are 1-based and follow the column list above. Nullable fields such as
      // bubble_image_name bind SQL NULL when null.
      bindString(1, adv.space_name)
      bindLong(2, adv.ad_id)
      bindLong(3, adv.space_id)
      bindString(4, adv.image_name)
      bindString(5, adv.image_url)
      bindString(6, adv.bubble_image_name)
      bindString(7, adv.bubble_image_url)
      bindString(8, adv.type_name)
      bindString(9, adv.name)
      bindString(10, adv.campaign_name)
      bindString(11, adv.tracking_clicks_url)
      bindString(12, adv.tracking_impressions_method)
      bindString(13, adv.tracking_impressions_url)
      bindString(14, adv.tracking_impressions_extras)
    }
    // Reruns listeners of all three ad reads and of getUnusedImages, since a new or replaced ad
    // can change each of their results.
    notifyQueries(-1557564741) {
      database.advQueries.getAd + database.advImagesQueries.getUnusedImages +
          database.advQueries.getAds + database.advQueries.getAll
    }
  }

  /**
   * Removes every row and binds nothing, so the parameter count is 0 and no binder lambda is
   * passed.
   */
  public override fun clearAds() {
    driver.execute(-1309082334, """
    |DELETE
    |FROM adv
    """.trimMargin(), 0)
    // Notifies the same four listener lists as insertAd, because emptying adv affects the same
    // reads.
    notifyQueries(-1309082334) {
      database.advQueries.getAd + database.advImagesQueries.getUnusedImages +
          database.advQueries.getAds + database.advQueries.getAll
    }
  }

  /**
   * Keeps spaceName so every execute, including reruns after notification, binds the same value;
   * it registers with the getAd list.
   */
  private inner class GetAdQuery<out T : Any>(
    public val spaceName: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAd, mapper) {
    /**
     * The inner JOIN drops any ad whose image_name has no adv_images row. The LEFT JOIN keeps ads
     * without a matching bubble image and gives NULL in the last three columns. space_name must
     * match exactly.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1512636294, """
    |SELECT
    |a.*,
    |b1.name AS info_image_name,
    |b1.url AS info_image_url,
    |b1.file_path AS info_image_file_path,
    |b2.name AS info_bubble_image_name,
    |b2.url AS info_bubble_image_url,
    |b2.file_path AS info_bubble_image_file_path
    |FROM adv AS a
    |JOIN adv_images AS b1
    |ON a.image_name = b1.name
    |LEFT JOIN adv_images AS b2
    |ON a.bubble_image_name = b2.name
    |WHERE a.space_name = ?
    """.trimMargin(), 1) {
      bindString(1, spaceName)
    }

    /**
     * Label combining the source file and query name, as also passed to getAll's Query.
     */
    public override fun toString(): String = "Adv.sq:getAd"
  }

  /**
   * Same structure as GetAdQuery, but it keeps a search fragment and registers with the getAds
   * list.
   */
  private inner class GetAdsQuery<out T : Any>(
    public val like: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAds, mapper) {
    /**
     * The filter wraps the argument in % on both sides, so "home" matches "home_top" and "myhome".
     * % or _ inside the argument also act as wildcards, and an empty argument matches every
     * non-null space_name.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(352915257, """
    |SELECT
    |a.*,
    |b1.name AS info_image_name,
    |b1.url AS info_image_url,
    |b1.file_path AS info_image_file_path,
    |b2.name AS info_bubble_image_name,
    |b2.url AS info_bubble_image_url,
    |b2.file_path AS info_bubble_image_file_path
    |FROM adv AS a
    |JOIN adv_images AS b1
    |ON a.image_name = b1.name
    |LEFT JOIN adv_images AS b2
    |ON a.bubble_image_name = b2.name
    |WHERE a.space_name
    |LIKE '%' || ? || '%'
    """.trimMargin(), 1) {
      bindString(1, like)
    }

    public override fun toString(): String = "Adv.sq:getAds"
  }
}
