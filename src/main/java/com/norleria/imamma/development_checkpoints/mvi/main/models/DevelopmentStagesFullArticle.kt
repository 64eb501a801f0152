/*
 * Pairs a month and a development category with the full DevelopmentArticle shown for that pair.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

import com.norleria.imamma.development_checkpoints.models.business.DevelopmentArticle

data class DevelopmentStagesFullArticle(
    val month: Int,
    val articleType: ArticleType,
    val article: DevelopmentArticle
)
