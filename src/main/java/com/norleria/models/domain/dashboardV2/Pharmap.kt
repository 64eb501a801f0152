/*
 * Pharmap dashboard element. Moshi reads it from the "index" and "details" JSON keys, and each
 * detail holds one image string. It is also Parcelable.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pharmap(
    @Json(name = "index") override val index: Int,
    @Json(name = "details") val details: List<PharmapDetail>,
) : DashboardV2Element(
    DashboardV2ElementType.Pharmap
), Parcelable, DashboardElementIndexable
