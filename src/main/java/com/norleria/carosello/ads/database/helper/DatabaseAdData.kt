/*
 * Groups an ad with its main image and, when present, its bubble image, so they travel together as
 * one value.
 */
package com.norleria.carosello.ads.database.helper

import com.norleria.carosello.ads.database.models.DatabaseAd
import com.norleria.carosello.ads.database.models.DatabaseAdImage

internal data class DatabaseAdData(
    val databaseAd: DatabaseAd,
    val databaseAdImage: DatabaseAdImage,
    val databaseAdBubbleImage: DatabaseAdImage?,
)
