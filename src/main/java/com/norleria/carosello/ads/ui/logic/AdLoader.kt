/*
 * Loads an ad for a space name, remembers which space it holds and sends results to the registered
 * AdLoaderResultsInterface.
 */
package com.norleria.carosello.ads.ui.logic

import com.norleria.carosello.ads.ui.interfaces.AdLoaderResultsInterface

interface AdLoader {
    fun resultsInterface(adLoaderResultsInterface: AdLoaderResultsInterface)
    fun spaceName(): String
    fun loaded(): Boolean
    fun load(spaceName: String)
    fun reset()
}
