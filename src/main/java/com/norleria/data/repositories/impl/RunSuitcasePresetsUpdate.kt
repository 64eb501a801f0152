/*
 * Suspending repository extension that runs the suitcase presets update step.
 */
package com.norleria.data.repositories.impl

internal suspend fun PregnancyRepositoryImpl.runSuitcasePresetsUpdate(){
    this.updateSuitcasePresetsAsync()
}
