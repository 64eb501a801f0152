/*
 * Standalone title, content and image; it does not extend DevelopmentArticle.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class GenericDevelopmentArticle(
    val title: String,
    val content: String,
    val image: String,
)
