/*
 * Holds the repository, and run() delegates to its asynchronous fetus sizes update.
 */
package com.norleria.data.repositories.impl

internal class FetusSizesAsyncAction(
  private val repository: PregnancyRepositoryImpl
) {
  
  suspend fun run() {
    repository.updateFetusSizesAsync()
  }
}
