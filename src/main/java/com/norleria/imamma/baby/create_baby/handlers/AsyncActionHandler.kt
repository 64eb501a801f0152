/*
 * Turns the baby-creation screen's save intent into a stream of follow-up actions. The state is
 * validated first, and only when every check passes is an OnboardingChild built and confirmed.
 * Each check returns an error or calls the next one, so the first failure wins and the chain ends
 * in null. After confirmation, the save behavior picks the next step: move to the next child form,
 * edit an existing child and go to the dashboard, hand the collected children to the landing step,
 * or pass the child to a callback.
 */
package com.norleria.imamma.baby.create_baby.handlers

import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.baby.create_baby.models.IMState
import com.norleria.imamma.baby.create_baby.models.SaveBehavior
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.toChild
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.validation.nameRegex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object AsyncActionHandler {
    fun handle(
        state: IMState,
        action: CreateBaby.AsyncAction,
        childrenRepository: ChildrenRepository,
        clock: Clock
    ): Flow<CreateBaby.SyncAction> = when (action) {
        // On a validation error only ChildValidationError is emitted; otherwise ConfirmChild
        // always comes before any navigation action.
        CreateBaby.Intent.SaveChild -> flow {
            val validationError = validateChild(state, clock)
            if (validationError != null) {
                emit(CreateBaby.InternalAction.ChildValidationError(validationError))
            } else {
                // The non-null assertions rely on validation having rejected a missing name or
                // birth date. Weight and height accept a comma separator, so "3,2" becomes 3.2f,
                // and blank text becomes null.
                val child = OnboardingChild(
                    picture = state.picture,
                    gender = state.gender,
                    name = state.name!!,
                    birthDate = state.birthDateTime!!,
                    birthWeight = state.birthWeight?.takeIf { it.isNotBlank() }?.replace(',', '.')?.toFloat(),
                    birthHeight = state.birthHeight?.takeIf { it.isNotBlank() }?.replace(',', '.')?.toFloat(),
                    localId = state.localId,
                    localPregnancyID = state.pregnancyLocalID,
                    serverPregnancyID = state.pregnancyServerID,
                )

                emit(CreateBaby.InternalAction.ConfirmChild(child))

                when (state.saveBehavior) {
                    SaveBehavior.NormalFlow -> {
                        // childIndex is zero-based: with three children to create, indices 0 and 1
                        // advance to the next form, while index 2 gives nextIndex 3, which is not
                        // below 3 and ends the sequence.
                        val nextIndex = state.childIndex + 1
                        val shouldGoToNext = nextIndex < state.totalChildrenToCreate

                        if (shouldGoToNext) {
                            emit(
                                CreateBaby.InternalAction.GoToCreateBaby(
                                    childIndex = nextIndex,
                                    children = state.children + child
                                )
                            )
                        } else {
                            if (state.childIndex == state.totalChildrenToCreate - 1) {
                                // A non-null localId marks a child that already exists locally, so
                                // it is edited in the repository before the dashboard opens.
                                // Otherwise the accumulated list plus this child goes to the
                                // landing step, and the birth date is passed only when the state
                                // was prefilled.
                                if (child.localId != null) {
                                    updateChildToDatabase(child, childrenRepository)
                                    emit(CreateBaby.InternalAction.NavigateToDashboard)
                                } else {
                                    emit(
                                        CreateBaby.InternalAction.GoToBabyLanding(
                                            state.children + child,
                                            pregnancyEndDateTime = state.birthDateTime.takeIf { state.prefilled }
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // In callback mode no index or repository logic runs, and the built child is
                    // handed straight back.
                    SaveBehavior.Callback -> emit(CreateBaby.InternalAction.SendCallback(child))
                }
            }
        }
    }

    suspend fun updateChildToDatabase(
        child: OnboardingChild,
        childrenRepository: ChildrenRepository
    ) {
        childrenRepository.edit(child.toChild())
    }

    // Runs the checks in order and returns the first error found, or null if all pass.
    private fun validateChild(
        state: IMState,
        clock: Clock,
    ): CreateBaby.BabyValidationError? {
        return checkEmptyFields(state) {
            checkName(state) {
                checkBirthDate(state, clock) {
                    checkWeight(state) {
                        checkHeight(state) {
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Gathers every missing required field before deciding. One missing field is named, two or
     * three give MultipleEmptyField, and none continues the chain; for example, an empty name with
     * Unspecified gender gives MultipleEmptyField.
     */
    private fun checkEmptyFields(
        state: IMState,
        nextCheck: () -> CreateBaby.BabyValidationError?,
    ): CreateBaby.BabyValidationError? {
        val emptyFields = mutableListOf<CreateBaby.RequiredField>()

        if (state.name.isNullOrEmpty()) emptyFields.add(CreateBaby.RequiredField.Name)
        if (state.gender == ChildGender.Unspecified) emptyFields.add(CreateBaby.RequiredField.Gender)
        if (state.birthDateTime == null) emptyFields.add(CreateBaby.RequiredField.BirthDate)

        return if (emptyFields.isEmpty()) {
            nextCheck()
        } else if (emptyFields.size == 1) {
            CreateBaby.BabyValidationError.EmptyField(emptyFields.first())
        } else {
            CreateBaby.BabyValidationError.MultipleEmptyField
        }
    }

    private fun checkName(
        state: IMState,
        nextCheck: () -> CreateBaby.BabyValidationError?,
    ): CreateBaby.BabyValidationError? {
        // A null name cannot reach this point because checkEmptyFields runs first. matches
        // requires the whole name to fit nameRegex.
        return if (state.name == null) {
            null
        } else if (!nameRegex.matches(state.name)) {
            CreateBaby.BabyValidationError.WrongField(CreateBaby.RequiredField.Name)
        } else {
            nextCheck()
        }
    }

    private fun checkBirthDate(
        state: IMState,
        clock: Clock,
        nextCheck: () -> CreateBaby.BabyValidationError?,
    ): CreateBaby.BabyValidationError? {
        return if (state.birthDateTime == null) {
            null
        } else if (state.birthDateTime > clock.now().toLocalDateTime(TimeZone.currentSystemDefault())) {
            CreateBaby.BabyValidationError.WrongField(CreateBaby.RequiredField.BirthDate)
        } else {
            nextCheck()
        }
    }

    private fun checkWeight(
        state: IMState,
        nextCheck: () -> CreateBaby.BabyValidationError?,
    ): CreateBaby.BabyValidationError? {
        // Weight is optional, so blank text moves on. Otherwise it must parse after the comma is
        // swapped for a dot and lie strictly between 0 and 10: "3,5" passes, while "10" and "abc"
        // fail.
        return if (state.birthWeight.isNullOrBlank()) {
            nextCheck()
        } else {
            val valid = state.birthWeight
                .replace(',', '.').toFloatOrNull()
                ?.let { it > 0 && it < 10 }
                ?: false

            if (valid) nextCheck() else CreateBaby.BabyValidationError.InvalidWeight
        }
    }

    private fun checkHeight(
        state: IMState,
        nextCheck: () -> CreateBaby.BabyValidationError?,
    ): CreateBaby.BabyValidationError? {
        // Uses the same rule as weight with an upper bound of 99: "50" passes and "99" fails.
        return if (state.birthHeight.isNullOrBlank()) {
            nextCheck()
        } else {
            val valid = state.birthHeight
                .replace(',', '.').toFloatOrNull()
                ?.let { it > 0 && it < 99 }
                ?: false

            if (valid) nextCheck() else CreateBaby.BabyValidationError.InvalidHeight
        }
    }
}
