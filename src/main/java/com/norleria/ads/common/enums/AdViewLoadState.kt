/*
 * Two states an ad view moves between: loading, then ready.
 */
package com.norleria.ads.common.enums

enum class AdViewLoadState {
    Loading, Ready
}
