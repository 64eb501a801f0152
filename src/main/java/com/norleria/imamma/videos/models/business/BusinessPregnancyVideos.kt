/*
 * Holds the single forty-weeks category of pregnancy videos.
 */
package com.norleria.imamma.videos.models.business

data class BusinessPregnancyVideos(val fortyWeeksCategory: BusinessVideoCategory)
