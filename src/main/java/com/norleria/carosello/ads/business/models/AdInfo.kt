/*
 * One ad for a named space with its click URL, images and tracking.
 */
package com.norleria.carosello.ads.business.models

data class AdInfo(val spaceName: String, val clickUrl: String, val image: AdImage, val bubbleImage: AdImage?, val thirdPartsTracking: Tracking)
