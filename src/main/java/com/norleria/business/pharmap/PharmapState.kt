/*
 * Lists the three states the Pharmap view can be in: loading, a loaded URL with a goBack flag, or
 * an error.
 */
package com.norleria.business.pharmap

sealed class PharmapState {
    object Loading: PharmapState()
    data class Loaded(val url: String, val goBack: Boolean): PharmapState()
    object Error: PharmapState()
}
