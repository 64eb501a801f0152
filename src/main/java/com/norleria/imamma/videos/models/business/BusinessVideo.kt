/*
 * One video entry with text, duration, flags, thumbnail and mobile and web URLs; week and month
 * are nullable.
 */
package com.norleria.imamma.videos.models.business

data class BusinessVideo(
    val description: String,
    val duration: Int,
    val label: String,
    val special: Boolean,
    val thematic: Boolean,
    val thumb: String,
    val title: String,
    val urlMobile: String,
    val urlWeb: String,
    val id: Long,
    val week: Int?,
    val month: Int?,
)
