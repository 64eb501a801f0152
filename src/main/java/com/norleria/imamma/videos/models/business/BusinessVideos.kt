/*
 * Pairs the pregnancy and baby video groups into one value.
 */
package com.norleria.imamma.videos.models.business

data class BusinessVideos(
	val pregnancyVideos: BusinessPregnancyVideos,
	val babyVideos: BusinessBabyVideos,
)
