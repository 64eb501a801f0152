/*
 * Holds fixed video-ad request URLs, one for each app section: prebirth course, pregnancy and
 * baby.
 */
package com.norleria.imamma.preroll_videos

object PrerollVideos {
    const val prebirthCourse =
        "https://videoads.example/?PREBIRTH_COURSE_ZONE_ID"
    const val pregnancy =
        "https://videoads.example/?PREGNANCY_ZONE_ID"
    const val baby =
        "https://videoads.example/?BABY_ZONE_ID"
}
