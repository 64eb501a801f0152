package com.norleria.business.actions.pregnancy.tools.contractions

import com.norleria.models.domain.pregnancy.Contraction

/**
 * Declares one action that deletes the Contraction passed to it and returns nothing.
 */
interface ContractionsDetailActions {
    fun deleteContraction(contraction: Contraction)
}
