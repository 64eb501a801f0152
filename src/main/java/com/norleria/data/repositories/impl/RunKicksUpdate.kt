/*
 * Suspending repository extension that runs the kicks update step.
 */
package com.norleria.data.repositories.impl

internal suspend fun PregnancyRepositoryImpl.runKicksUpdate(){
    this.updateKicksAsync()
}
