/*
 * Holds an app update notice: mandatory flag, texts, header image, call-to-action and version.
 */
package com.norleria.imamma.app_updates.models.business

data class Updates(
    val mandatory: Boolean,
    val title: String,
    val description: String,
    val headerImage: String,
    val ctaText: String,
    val ctaLink: String,
    val version: String
)
