/*
 * Top-level development content: the per-month articles, one corporate article and the checks of
 * all months.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class DevelopmentStages(
    val months: Months,
    val corporate: CorporateArticle,
    val checks: Checks,
)
