/*
 * Concrete DevelopmentArticle subtype whose title, content and image come from the constructor.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class CommunicativeDevelopmentArticle(
    override val title: String,
    override val content: String,
    override val image: String,
) : DevelopmentArticle()
