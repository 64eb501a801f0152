/*
 * Holds one record's activity, advice, baby and parents texts with an optional week or month.
 */
package com.norleria.imamma.baby_texts.models.business

data class BabyTexts(
    val activity: String,
    val advice: String,
    val baby: String,
    val createdAt: Long,
    val id: Long,
    val parents: String,
    val week: Int?,
    val month: Int?
)
