/*
 * Suspending extension refreshing pregnancies first, then the current pregnancy, in turn.
 */
package com.norleria.data.repositories.impl

internal suspend fun PregnancyRepositoryImpl.runPregnanciesUpdate(){
    this.updatePregnanciesAsync()
    this.updateCurrentPregnancyAsync()
}
