/*
 * Shared business-layer constants: a lower date bound, a note length cap and a pre-roll video ad
 * request.
 */
package com.norleria.business

import org.threeten.bp.LocalDate

val localDateMin: LocalDate = LocalDate.of(1950, 1, 1)

const val INSTRUMENT_MAX_NOTE_LENGTH = 50f

/**
 * A lambda, not a String: each use must invoke it to get the text.
 */
val weekVideoPreRollUrl = {
    "https://pubads.g.doubleclick.net/gampad/ads?" +
        "iu=/AD_NETWORK_CODE/AD_UNIT_PATH/android&" +
        "description_url=http%3A%2F%2Fapp.example&tfcd=0&npa=0&sz=640x480&" +
        "gdfp_req=1&output=vast&unviewed_position_start=1&" +
        "env=vp&impl=s&correlator="
}

const val MODE_SWITCH_DISMISSED = "mode_switch_dismissed"
