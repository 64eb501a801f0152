/*
 * Pairs a month number with its three development articles.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class Month(
    val monthArticles: MonthArticles,
    val month: Int,
)
