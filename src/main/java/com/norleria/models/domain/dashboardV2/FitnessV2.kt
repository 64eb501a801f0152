/*
 * Fitness dashboard element holding only its position index, which Moshi reads from the "index"
 * JSON key. It is also Parcelable.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data
class FitnessV2(
    @Json(name = "index") override val index: Int
) : DashboardV2Element(DashboardV2ElementType.Fitness), Parcelable, DashboardElementIndexable
