/*
 * Holds the repository, and run() delegates to its asynchronous contractions update.
 */
package com.norleria.data.repositories.impl

internal class ContractionsAsyncAction(
  private val repository: PregnancyRepositoryImpl
) {
  
  suspend fun run() {
    repository.updateContractionsAsync()
  }
}
