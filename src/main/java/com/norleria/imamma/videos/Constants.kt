/*
 * Holds the videos endpoint path and the inclusive week bounds used to clamp pregnancy weeks.
 */
package com.norleria.imamma.videos

const val ENDPOINT_VIDEOS = "/v2/videos"

const val PREGNANCY_VIDEOS_WEEK_MAX = 40

const val PREGNANCY_VIDEOS_WEEK_MIN = 4
