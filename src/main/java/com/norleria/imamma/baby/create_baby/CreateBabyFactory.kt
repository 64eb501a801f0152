/*
 * Builds the component behind the create/edit baby form. Its starting state depends on the params
 * variant: either one child edited through a callback, or one step of a flow that creates several
 * children. Async actions go to AsyncActionHandler together with the children repository and the
 * system clock. State actions go to StateActionHandler and remaining single events to
 * SingleEventActionHandler, while bootstrap and logic actions produce nothing. Callback params get
 * their result straight from singleEventAction, and normal-flow params are copied forward when
 * moving to the next child's form.
 */
package com.norleria.imamma.baby.create_baby

import com.norleria.imamma.baby.create_baby.handlers.AsyncActionHandler
import com.norleria.imamma.baby.create_baby.handlers.SingleEventActionHandler
import com.norleria.imamma.baby.create_baby.handlers.StateActionHandler
import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.baby.create_baby.models.IMState
import com.norleria.imamma.baby.create_baby.models.SaveBehavior
import com.norleria.imamma.baby.create_baby.models.toCreateBabyViewModel
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.tools.repositories.ChildrenRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.Clock

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class CreateBabyFactory(
    private val createBabyParams: CreateBabyParams,
    appInteractorManager: AppInteractorManager,
) : AppInteractorComponentFactory<
    CreateBaby.Model,
    IMState,
    CreateBaby.SingleEventAction,
    CreateBaby.Action,
    CreateBaby.SyncAction,
    CreateBaby.AsyncAction,
    CreateBaby.LogicAction,
    CreateBaby.StateAction,
    CreateBaby.SingleEventAction>(
    appInteractorManager
), KoinComponent {
    /**
     * Resolved from Koin when the factory is constructed, so a missing ChildrenRepository
     * definition fails at creation rather than on the first async action.
     */
    private val childrenRepository: ChildrenRepository = get()
    override fun initialState(): IMState {
        return when (val params = createBabyParams) {
            is CreateBabyParams.ByCallback -> {
                // childToEdit may be null, which opens an empty form: default ImageAttachment,
                // Unspecified gender, and null name, date and sizes. In this mode the count is
                // fixed at 1, the created list is empty and localId is always null.
                val babyToEdit = params.childToEdit
                IMState(
                    childIndex = params.childIndex,
                    totalChildrenToCreate = 1,
                    children =
                        emptyList(),
                    child = babyToEdit,
                    saveBehavior = SaveBehavior.Callback,
                    picture = babyToEdit?.picture ?: ImageAttachment(),
                    name = babyToEdit?.name,
                    gender = babyToEdit?.gender ?: ChildGender.Unspecified,
                    birthDateTime = babyToEdit?.birthDate,
                    birthWeight = babyToEdit?.birthWeight?.toString(),
                    birthHeight = babyToEdit?.birthHeight?.toString(),
                    localId = null,
                    prefilled = false,
                    pregnancyLocalID = babyToEdit?.localPregnancyID,
                    pregnancyServerID = babyToEdit?.serverPregnancyID,
                )
            }

            is CreateBabyParams.ByNormalFlow -> {
                // getOrNull lets the index run past the prefill list. With two prefill entries and
                // childIndex 2, prefillChild is null and the form starts empty instead of
                // throwing.
                val prefillChild = params.prefillChildren.getOrNull(params.childIndex)
                // prefilled starts true only when the prefilled child has a birth date. Weight and
                // height become strings for the text fields and stay null when absent.
                IMState(
                    childIndex = params.childIndex,
                    totalChildrenToCreate = params.totalChildrenToCreate,
                    children = params.createdChildren,
                    child = null,
                    saveBehavior = SaveBehavior.NormalFlow,
                    picture = prefillChild?.picture ?: ImageAttachment(),
                    name = prefillChild?.name,
                    gender = prefillChild?.gender ?: ChildGender.Unspecified,
                    birthDateTime = prefillChild?.birthDate,
                    birthWeight = prefillChild?.birthWeight?.toString(),
                    birthHeight = prefillChild?.birthHeight?.toString(),
                    localId = prefillChild?.localId,
                    prefilled = prefillChild?.birthDate != null,
                    pregnancyLocalID = prefillChild?.localPregnancyID,
                    pregnancyServerID = prefillChild?.serverPregnancyID,
                )
            }
        }
    }

    override fun mapper(state: IMState): CreateBaby.Model = state.toCreateBabyViewModel()

    override fun bootstrap(): Flow<CreateBaby.Action> = emptyFlow()

    /**
     * Clock.System is passed on every call, so the handler reads the current time when each async
     * action runs.
     */
    override fun asyncAction(
        state: IMState,
        action: CreateBaby.AsyncAction
    ): Flow<CreateBaby.SyncAction> = AsyncActionHandler.handle(state, action, childrenRepository, Clock.System)

    override fun logicAction(
        state: IMState,
        action: CreateBaby.LogicAction
    ): Flow<CreateBaby.SyncAction> = emptyFlow()

    override fun stateAction(
        state: IMState,
        syncAction: CreateBaby.StateAction
    ): IMState = StateActionHandler.handle(state, syncAction)

    /**
     * SendCallback is handled here rather than in SingleEventActionHandler because only the
     * factory holds createBabyParams and its result callback.
     */
    override fun singleEventAction(
        intent: CreateBaby.Action,
        syncAction: CreateBaby.SingleEventAction,
        state: IMState
    ): CreateBaby.SingleEventAction? =
        when (syncAction) {
            is CreateBaby.InternalAction.SendCallback -> {
                when (createBabyParams) {
                    is CreateBabyParams.ByCallback -> {
                        // The callback gets the index taken from state, which initialState copied
                        // from the params, together with the validated child.
                        createBabyParams.result(state.childIndex, syncAction.validChild)
                    }

                    else -> {}
                }
                // Both branches return null, so SendCallback never produces a single event, and
                // outside callback mode it has no effect at all.
                null
            }

            else -> SingleEventActionHandler.handle(syncAction, state)
        }

    /**
     * Navigation actions not listed here map to null, meaning no screen.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? =
        when (navigationAction) {
            is CreateBaby.InternalAction.GoToBabyLanding -> {
                NavigationScreen.PregnancyToBabyWizard.Landing(
                    children = navigationAction.children,
                    pregnancyEndDateTime = navigationAction.pregnancyEndDateTime
                )
            }

            is CreateBaby.InternalAction.GoToCreateBaby -> {
                when (val params = createBabyParams) {
                    is CreateBabyParams.ByNormalFlow -> {
                        // Reuses the same normal-flow params with the action's children and index.
                        // For example, childIndex 1 opens the form for the second child, prefilled
                        // from prefillChildren[1] if that entry exists. In callback mode this
                        // action maps to null.
                        NavigationScreen.Baby.Create(
                            createBabyParams = params.copy(
                                createdChildren = navigationAction.children,
                                childIndex = navigationAction.childIndex
                            )
                        )
                    }
                    else -> null
                }
            }
            is CreateBaby.InternalAction.NavigateToDashboard -> NavigationScreen.Dashboard
            else -> null
        }

}
