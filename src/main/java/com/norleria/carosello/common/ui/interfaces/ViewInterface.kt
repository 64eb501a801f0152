/*
 * Lets a view report whether it is loaded and visible.
 */
package com.norleria.carosello.common.ui.interfaces

interface ViewInterface {
    fun loaded(): Boolean

    fun visible(): Boolean
}
