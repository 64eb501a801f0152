/*
 * Singleton callback object taking a list of kicks, returning Unit.
 */
package com.norleria.data.repositories.impl

import com.norleria.models.domain.pregnancy.Kick

internal object KicksChangedListener : (List<Kick>) -> Unit {
    override fun invoke(it: List<Kick>) {

    }
}
