/*
 * Sealed base for development articles, so a when over its subtypes can be exhaustive.
 */
package com.norleria.imamma.development_checkpoints.models.business

sealed class DevelopmentArticle {
    abstract val title: String
    abstract val content: String
    abstract val image: String
}
