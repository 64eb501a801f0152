/*
 * Immutable motor development article holding a title, content text and image.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class MotorDevelopmentArticle(
    override val title: String,
    override val content: String,
    override val image: String
): DevelopmentArticle()
