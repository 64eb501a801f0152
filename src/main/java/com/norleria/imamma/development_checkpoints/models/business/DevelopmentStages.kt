/*
 * Top-level development content: the per-month articles plus one corporate article.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class DevelopmentStages(
    val months: Months,
    val corporate: CorporateArticle,
)
