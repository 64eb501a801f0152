/*
 * Suspending repository extension that runs the suitcase update step.
 */
package com.norleria.data.repositories.impl

internal suspend fun PregnancyRepositoryImpl.runSuitcaseUpdate(){
    this.updateSuitcaseAsync()
}
