/*
 * Declares the three entry actions for setting up a birth list.
 */
package com.norleria.business.actions.birthlist

interface BirthListCreateActions {
    fun whereIsLink()
    fun createOnAmazon()
    fun create()
}
