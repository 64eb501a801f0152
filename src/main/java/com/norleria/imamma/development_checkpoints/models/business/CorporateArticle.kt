/*
 * Title, content and image of an article outside the DevelopmentArticle hierarchy.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class CorporateArticle(
    val title: String,
    val content: String,
    val image: String,
)
