/*
 * Holds one article entry: its month, image string and development category.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

data class Article(
    val month: Int,
    val image: String,
    val articleType: ArticleType
)
