/*
 * Turns each asynchronous walkthrough action into a cold flow of synchronous actions, using only
 * the state snapshot passed in. A next-step request emits either a skip or an internal next step.
 * A save request writes the session's children and their birth measurements through the three
 * repositories, then emits one event with the user status and gender. Nothing runs until the
 * returned flow is collected.
 */
package com.norleria.imamma.onboarding.register_walkthrough.handlers

import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.OnboardingType
import com.norleria.imamma.onboarding.models.toChild
import com.norleria.imamma.onboarding.register_walkthrough.models.IMState
import com.norleria.imamma.onboarding.register_walkthrough.models.RegisterWalkthrough
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.WeightsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {
    fun handle(
        state: IMState,
        action: RegisterWalkthrough.AsyncAction,
        childrenRepository: ChildrenRepository,
        heightsRepository: HeightsRepository,
        weightsRepository: WeightsRepository
    ): Flow<RegisterWalkthrough.SyncAction> {
        return when(action){
            RegisterWalkthrough.Intent.NextStep -> flow {
                // Users on the invalid-user walkthrough never advance a page and are sent to skip
                // registration instead.
                if (state.sessionObject.onboardingType == OnboardingType.InvalidUserWalkthrough)
                    emit(RegisterWalkthrough.Intent.SkipRegistration)
                else emit(RegisterWalkthrough.InternalIntent.NextStep)
            }

            is RegisterWalkthrough.InternalIntent.SaveToDatabase -> flow {
                // save to database
                delay(100)
                // This runs before the emit, so the save event is sent only after every child and
                // measurement is written; a thrown failure ends the flow without it.
                saveChildrenToDatabase(
                    state.sessionObject.children,
                    childrenRepository,
                    heightsRepository,
                    weightsRepository)

                // Here `this` is the session's userStatusParam, passed as the event's first
                // argument.
                with(state.sessionObject.userStatusParam){
                     emit(
                        RegisterWalkthrough.SingleEvent.SaveToDatabase(
                            this,
                            state.sessionObject.userGender
                        )
                    )
                }
            }
        }
    }

    private suspend fun saveChildrenToDatabase(
        children: List<OnboardingChild>,
        childrenRepository: ChildrenRepository,
        heightsRepository: HeightsRepository,
        weightsRepository: WeightsRepository
    ) {
        // Measurements use the children returned by addList rather than the inputs, so each one is
        // linked to the stored child record.
        val childrenAfterPush =
            childrenRepository.addList(children.map { it.toChild() })

        // A null birth height or weight is skipped, so a child gets zero, one or two records, each
        // dated at its birth time.
        childrenAfterPush.forEach { child ->
            child.birthHeight?.let { height ->
                heightsRepository.add(
                    Height(
                        0L,
                        dateTime = child.birthDateTime,
                        notes = "",
                        amount = height
                    ), child
                ) {}
            }

            child.birthWeight?.let { weight ->
                weightsRepository.add(
                    Weight(
                        0L,
                        dateTime = child.birthDateTime,
                        notes = "",
                        amount = weight
                    ), child
                ) {}
            }
        }
    }
}
