/*
 * Declares the two callbacks of the photo send screen: send and close.
 */
package com.norleria.business.actions.community

interface SendPhotoActions {
    fun send()
    fun close()
}
