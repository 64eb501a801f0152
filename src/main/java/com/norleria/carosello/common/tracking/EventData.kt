/*
 * Defines the fields every tracked event carries. timeZone and dateTimeMillis are getters with
 * defaults that are recomputed on each read, so two reads of one event can differ unless an
 * implementer overrides them.
 */
package com.norleria.carosello.common.tracking

import com.norleria.core.utils.time.currentTimeMillisUtc
import kotlinx.datetime.TimeZone

/**
 * Generic event structure
 */
interface EventData {
    /**
     * Type name of the event
     */
    val type:String
    /**
     * Time zone id as [TimeZone.currentSystemDefault] `id`
     */
    val timeZone: String get() = TimeZone.currentSystemDefault().id
    /**
     * Current time in milliseconds, UTC
     */
    val dateTimeMillis: Long get() = currentTimeMillisUtc()

    val eventType: EventType
}
