/*
 * Two boolean tracking flags, which AdEvent's JSON adapter always leaves at their defaults.
 */
package com.norleria.ads.common.models.ad

data class AdEventTracking(val thirdParts: Boolean, val firehose: Boolean)
