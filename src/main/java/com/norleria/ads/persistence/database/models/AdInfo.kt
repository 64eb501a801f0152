/*
 * Room result row joining an ad with its image and optional bubble image, each matched by
 * image_name against the name of adv_images.
 */
package com.norleria.ads.persistence.database.models

import androidx.room.Embedded
import androidx.room.Relation
import com.norleria.ads.common.models.ad.Ad
import com.norleria.ads.common.models.ad.AdImage

data class AdInfo(
    @Embedded
    val ad: Ad,

    @Relation(
        parentColumn = "image_name",
        entityColumn = "name"
    )
    val image: AdImage,

    @Relation(
        parentColumn = "bubble_image_name",
        entityColumn = "name"
    )
    val bubbleImage: AdImage?
)
