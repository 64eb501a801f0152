/*
 * Models a suitcase and its checklist elements as exchanged with the server through a
 * Moshi-generated JSON adapter, with transient local-only ids and sync flags.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suitcase(
    @Transient val localId: Long = 0L,
    @Json(name = "id") var serverId: Long,
    @Json(name = "name") val name: String,
    @Json(name = "color") val colorHex: String,
    @Json(name = "created") val createdDateSeconds: Int,
    @Json(name = "elements") val elements: List<SuitcaseElement>
) {
    /**
     * Body properties like these are left out of equals, hashCode and copy, and the transient ones
     * are skipped in JSON.
     */
    @Transient var edited: Boolean = false
    @Transient var added: Boolean = false
    @Transient var synced: Boolean = false
    @Json(name ="pregnancy_id") var pregnancyServerId: Int? = null
    @Transient var pregnancyLocalId: Int? = null
    @Transient var presetId: Long? = null
}
