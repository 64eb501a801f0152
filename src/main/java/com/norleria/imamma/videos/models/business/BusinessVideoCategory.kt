/*
 * Groups a category's videos with its order, image, slug and macro category.
 */
package com.norleria.imamma.videos.models.business

data class BusinessVideoCategory(
	val category: String,
	val categoryOrder: Int,
	val image: String,
	val slug: String,
	val macroCategory: String,
	val videos: List<BusinessVideo>,
)
