/*
 * Holds one article per development area, and each field accepts any DevelopmentArticle subtype.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class MonthArticles(
    val motorDevelopment: DevelopmentArticle,
    val sensorialDevelopment: DevelopmentArticle,
    val communicativeDevelopment: DevelopmentArticle,
)
