/*
 * Models one weekly pregnancy article that Moshi parses from JSON, and picks a drawable to show
 * with it. getImageResource maps mother and child texts to a per-week background taken from two
 * resource arrays, and maps the other types to fixed icons.
 */
package com.norleria.models.domain.status

import android.content.res.Resources
import com.norleria.models.R
import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import com.norleria.models.enums.PregnancyWeekTextType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PregnancyWeekText(
        @Json(name = "id") val id: Long,
        @Json(name = "created") val createdDateSeconds: Int,
        @Json(name = "title") val title: String,
        @Json(name = "week") val week: String,
        @Json(name = "content") val content: String,
        @Json(name = "type") val type: PregnancyWeekTextType,
        @Json(name = "pregnancy") val pregnancyType: PregnancyWeekTextPregnancyType
) {
    /**
     * Returns a drawable id, or null for Unknown texts; week.toInt() throws NumberFormatException
     * if week is not a plain integer.
     */
    fun getImageResource(resources: Resources): Int? {
        // Week is clamped to 1..40 and turned into a zero-based array index
        val weekNumberIndex = week.toInt().coerceIn(1, 40) - 1
        val momBackgroundsTypedArray = resources.obtainTypedArray(R.array.dw_bg_mom_articles)
        val childBackgroundsTypedArray = resources.obtainTypedArray(R.array.dw_bg_child_articles)

        val resId =
                when (type) {
                    // For week "12" the index is 11; getResourceId yields 0 when that slot holds
                    // no resource.
                    PregnancyWeekTextType.Mother -> momBackgroundsTypedArray.getResourceId(weekNumberIndex, 0)
                    PregnancyWeekTextType.Child -> childBackgroundsTypedArray.getResourceId(weekNumberIndex, 0)
                    PregnancyWeekTextType.Activities -> R.drawable.ic_activities
                    PregnancyWeekTextType.Suggestions -> R.drawable.ic_advice
                    PregnancyWeekTextType.Unknown -> null
                }

        // Both arrays are recycled on every path, after resId has been read from them.
        momBackgroundsTypedArray.recycle()
        childBackgroundsTypedArray.recycle()
        return resId
    }
}
