/*
 * Holds login and ban flags; default builds a new logged-out, unbanned instance on every read.
 */
package com.norleria.imamma.community.activity.models

data class ExternalState(
    val logged: Boolean,
    val banned: Boolean
){
    companion object{
        val default: ExternalState
            get() = ExternalState(logged = false, banned = false)
    }
}
