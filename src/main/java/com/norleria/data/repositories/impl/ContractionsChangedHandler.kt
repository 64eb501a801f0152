package com.norleria.data.repositories.impl

import com.norleria.models.domain.pregnancy.Contraction

/**
 * A singleton callable with a contraction list, so it fits any (List<Contraction>) -> Unit
 * parameter.
 */
internal object ContractionsChangedHandler : (List<Contraction>) -> Unit {
  
  override fun invoke(contractions: List<Contraction>) {
  }
}
