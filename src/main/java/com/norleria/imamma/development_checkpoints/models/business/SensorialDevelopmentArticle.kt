/*
 * Immutable sensorial development article holding a title, content text and image.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class SensorialDevelopmentArticle(
    override val title: String,
    override val content: String,
    override val image: String
): DevelopmentArticle()
