/*
 * Singleton callback object taking a list of suitcases, returning Unit.
 */
package com.norleria.data.repositories.impl

import com.norleria.models.domain.pregnancy.Suitcase

internal object SuitcasesChangedListener : (List<Suitcase>) -> Unit {
    override fun invoke(it: List<Suitcase>) {

    }
}
