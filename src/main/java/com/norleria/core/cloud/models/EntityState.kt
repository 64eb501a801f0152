/*
 * Groups one slug's Syncable elements with optional ids and an optional update time.
 */
package com.norleria.core.cloud.models

data class EntityState(
    val slug: String,
    val ids: List<Long>?,
    val elements: List<Syncable>,
    val updatedDateTime: Long?,
)
