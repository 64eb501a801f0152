/*
 * Suspending repository extension that runs the user exams update step.
 */
package com.norleria.data.repositories.impl

internal suspend fun PregnancyRepositoryImpl.runUserExamsUpdate() {
    this.updateUserExamsAsync()
}
