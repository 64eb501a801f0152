/*
 * Common shape of a recorded tool entry: identity, timestamp and optional notes.
 */
package com.norleria.imamma.tools.models.business.interfaces

import kotlinx.datetime.LocalDateTime

interface BaseTool {
    val localID : Long
    val dateTime : LocalDateTime
    val notes : String?
}
