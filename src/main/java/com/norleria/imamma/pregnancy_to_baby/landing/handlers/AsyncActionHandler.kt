/*
 * Handles the Save intent as a cold flow. It turns on loading, converts the onboarding children
 * and stores them with their birth height and weight. It then reports a failure, asks to end the
 * pregnancy, or switches the app to child mode and opens the dashboard. It works from the state
 * snapshot passed to handle.
 */
package com.norleria.imamma.pregnancy_to_baby.landing.handlers

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.toChild
import com.norleria.imamma.pregnancy_to_baby.landing.models.IMState
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.WeightsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object AsyncActionHandler {

    /**
     * Save is the only async action; since the when must cover every AsyncAction, a new one needs
     * its own branch here.
     */
    fun handle(
        state: IMState,
        action: PregnancyToBabyLanding.AsyncAction,
        childrenRepository: ChildrenRepository,
        heightsRepository: HeightsRepository,
        weightsRepository: WeightsRepository,
        appInteractorManager: AppInteractorManager,
    ): Flow<PregnancyToBabyLanding.SyncAction> = when (action) {
        is PregnancyToBabyLanding.Intent.Save -> {
            flow {
                emit(PregnancyToBabyLanding.InternalIntent.Loading(true))
                val children = saveChildrenToDatabase(state.children, childrenRepository, heightsRepository, weightsRepository)

                // A size mismatch is the only failure signal checked; loading is switched off
                // before SaveChildrenFailed so the screen does not stay loading.
                if (children.size != state.children.size) {
                    emit(PregnancyToBabyLanding.InternalIntent.Loading(false))
                    emit(PregnancyToBabyLanding.SingleEvent.SaveChildrenFailed)
                    return@flow
                }

                // Suspends 500 ms before either outcome; by this point the children are already
                // stored, so cancelling here does not undo the save.
                delay(500)

                // A set end time takes priority: EndPregnancy is emitted, and the app mode is left
                // unchanged here.
                if (state.pregnancyEndDateTime != null) {
                    emit(PregnancyToBabyLanding.SingleEvent.EndPregnancy(state.pregnancyEndDateTime))
                    return@flow
                }

                // The first stored child becomes the active child; with no children both sizes are
                // 0, so first() throws, which means at least one child is required.
                appInteractorManager.setAppMode(AppMode.Child(children.first()))
                emit(PregnancyToBabyLanding.InternalIntent.NavigateToDashboard)
            }
        }
    }

    private suspend fun saveChildrenToDatabase(
        children: List<OnboardingChild>,
        childrenRepository: ChildrenRepository,
        heightsRepository: HeightsRepository,
        weightsRepository: WeightsRepository,
    ): List<Child> {
        // Convert DTO -> Child
        val childrenToAdd = children.map { it.toChild() }

        // Save children to db
        val addedChildren = childrenRepository.addList(childrenToAdd)
        for (child in addedChildren) {
            // Only save heights or weights if not null
            child.birthHeight?.let { height ->
                val heightData = Height(0, child.birthDateTime, "", height)
                heightsRepository.add(heightData, child, {})
            }
            child.birthWeight?.let { weight ->
                val weightData = Weight(0, child.birthDateTime, "", weight)
                weightsRepository.add(weightData, child, {})
            }
        }
        return addedChildren
    }
}
