/*
 * Declares five operations; only ad takes an argument, a click URL string.
 */
package com.norleria.business.actions.starter

interface SplashActions {
    fun next()
    fun completed()
    fun ad(clickUrl: String)
    fun syncAds()
    fun count()
}
