/*
 * One Pharmap detail, whose image string is read from the "image" JSON key.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PharmapDetail(
    @Json(name = "image") val image: String,
) : Parcelable
