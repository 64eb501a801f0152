/*
 * Room queries over the adv and adv_images tables: storing and clearing rows, picking ads at random
 * and finding images that no ad refers to.
 */
package com.norleria.ads.persistence.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norleria.ads.common.models.ad.Ad
import com.norleria.ads.common.models.ad.AdImage
import com.norleria.ads.persistence.database.models.AdInfo

@Dao
interface AdsDao {
    @Transaction
    @Query("DELETE FROM adv")
    suspend fun clearAds()

    @Query("DELETE FROM adv_images")
    suspend fun clearImages()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAd(vararg ad: Ad)

    /**
     * Returns one random ad for the space, or null when the space has none.
     */
    @Query("SELECT adv.* FROM adv " +
            "WHERE adv.space_name = :spaceName " +
            "ORDER BY RANDOM() LIMIT 1")
    suspend fun getAd(spaceName: String): AdInfo?

    @Query("SELECT adv.* FROM adv " +
            "WHERE adv.tracking_clicks_url LIKE :like " +
            "ORDER BY RANDOM()")
    /**
     * Callers supply any % wildcards in like; every match comes back in random order.
     */
    suspend fun getAds(like: String): List<AdInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdImage(vararg adImage: AdImage)

    @Delete
    suspend fun deleteImages(vararg adImage: AdImage)

    /**
     * The name is the key of adv_images, so at most one image matches.
     */
    @Query("SELECT * FROM adv_images " +
            "WHERE adv_images.name = :name " +
            "LIMIT 1")
    suspend fun getImage(name: String): AdImage?

    @Transaction
    @Query("SELECT * FROM adv_images " +
            "WHERE adv_images.name NOT IN (" +
            "SELECT image_name FROM adv) " +
            "AND adv_images.name NOT IN (" +
            "SELECT bubble_image_name FROM adv WHERE bubble_image_name IS NOT NULL)")
    /**
     * Both adv.image_name and adv.bubble_image_name are checked, so an image still used by an ad
     * is never returned here.
     */
    suspend fun getUnusedImages(): List<AdImage>

    @Transaction
    @Query("SELECT * FROM adv_images")
    suspend fun getAllImages(): List<AdImage>
}
