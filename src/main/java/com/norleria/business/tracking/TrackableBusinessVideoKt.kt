/*
 * Maps a BusinessVideo to its parcelable tracking copy, field for field.
 */
package com.norleria.business.tracking

import com.norleria.imamma.videos.models.business.BusinessVideo

fun BusinessVideo.toTrackableBusinessVideo() = TrackableBusinessVideo(id, duration, label, urlMobile)
