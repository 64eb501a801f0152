/*
 * Holds the repository, and run() delegates to its asynchronous available-exams update.
 */
package com.norleria.data.repositories.impl

internal class AvailableExamsAsyncAction(
  private val repository: PregnancyRepositoryImpl
) {
  
  suspend fun run() {
    repository.updateAvailableExamsAsync()
  }
}
