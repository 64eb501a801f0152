/*
 * Names the two kinds of ad event, each paired with its lowercase string.
 */
package com.norleria.ads.common.enums

enum class AdEventType(val type: String) {
    Click("click"),
    Impression("impression")
}
