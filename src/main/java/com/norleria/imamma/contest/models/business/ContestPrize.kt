/*
 * Describes a prize by name, description and image references; a null extractionType ties it to no
 * extraction type.
 */
package com.norleria.imamma.contest.models.business

import com.norleria.imamma.contest.models.business.types.ExtractionType

data class ContestPrize(
    val name: String,
    val contestDescription: String,
    val brandImage: String,
    val appProductImage: String,
    val winImage: String,
    val galleryImages: List<String>,
    val extractionType: ExtractionType?,
)
