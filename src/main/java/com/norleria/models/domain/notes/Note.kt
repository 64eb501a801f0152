/*
 * Holds a note read from JSON, plus local-only fields that Moshi skips: a local id, a sync flag
 * and a day date.
 */
package com.norleria.models.domain.notes

import com.norleria.commons.toLocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class Note(
	@Transient val localId: Long = 0L,
	@Json(name = "id") val serverId: Long,			// remote server id
	@Json(name = "day") val daySeconds: Int,		// date when a Note written in seconds as Int
	@Json(name = "note") val note: String,			// text of a given note.
	@Json(name = "created") val createdSeconds: Int// note entity creation time.
) {

	/**
	 * Mutable and never serialized, so every new instance starts unsynced.
	 */
	@Transient var synced = false
	/**
	 * Computed once from daySeconds when the note is built, and never serialized.
	 */
	@Transient val dayDate: LocalDate = daySeconds.toLocalDate(false)
}
