package com.norleria.business.actions.pregnancy

/**
 * Declares an ad action that takes a URL, plus three triggers without arguments: settings, info
 * and open3d.
 */
interface PregnancyActions {
    fun ad(url: String)
    fun settings()
    fun info()
    fun open3d()
}
