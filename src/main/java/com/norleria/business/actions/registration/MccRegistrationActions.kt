/*
 * Declares three operations; join's Boolean defaults to false, and overrides inherit that default.
 */
package com.norleria.business.actions.registration

interface MccRegistrationActions {
    fun privacy()
    fun join(force:Boolean=false)
    fun skip()
}
