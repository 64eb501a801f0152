/*
 * Links a pregnancy to an exam and records whether it is done, serialized by Moshi.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserExam(
    @Transient val localId: Long = 0L,
    @Json(name = "id") val serverId: Long,
    @Json(name = "pregnancy_id") var serverPregnancyId: Long,
    @Json(name = "exam_id") val examId: Long,
    @Json(name = "done") var done: Boolean = false
) {
    /**
     * Local-only: these are transient and declared outside the constructor, so JSON, equals and
     * copy all skip them.
     */
    @Transient var synced: Boolean = false
    @Transient var localPregnancyId: Long = 0
}
