/*
 * Holds app-wide state as an actor/reducer machine. The actor turns each intent and the current
 * AppState into a flow of effects, and the reducer folds each effect into a new AppState. The
 * publisher maps an intent, effect and state to an optional outgoing effect. All three, plus the
 * coroutine scope, are handed to ActorReducerInteractor. Subclasses supply these functions and
 * implement single-event delivery.
 */
package com.norleria.imamma.global_state

import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.global_state.AppInteractor.AppEffect
import com.norleria.imamma.global_state.AppInteractor.AppIntent
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.global_state.models.User
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.mvi.interactor.ActorReducerInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

/**
 * The base starts from a fixed default state: the nullable fields are null, the flags are false,
 * gender is Female, fertility is NoCondition and the mode is User.
 */
abstract class AppInteractor(
    actor: (AppState, AppIntent) -> Flow<AppEffect>,
    reducer: (AppState, AppEffect) -> AppState,
    coroutineScope: CoroutineScope,
    publisher: (AppIntent, AppEffect, AppState) -> AppEffect?,
) : ActorReducerInteractor<AppIntent, AppEffect, AppState, AppEffect>(
    AppState(
        false, null, null, GenderType.Female, null, null, false, null, false,
        FertilityState.NoCondition, AppMode.User
    ),
    null,
    actor,
    reducer,
    publisher,
    coroutineScope
) {

    /**
     * Reads state.value synchronously, so callers get a snapshot without collecting; later
     * reductions do not change the returned object.
     */
    fun stateValue(): AppState{
        return state.value
    }

    /**
     * Effects are both what the actor emits and the reducer applies, and the type the publisher
     * may return.
     */
    sealed class AppEffect {
        data class SetUser(
            val banned: Boolean,
            val silencedUntil: LocalDateTime?,
            val silenced: Boolean,
            val username: String?,
            val userFirstName: String?,
            val userId: Long?,
            val userThumbnail: String?,
            val gender: GenderType
        ) : AppEffect()

        data class SetGender(val gender: GenderType) : AppEffect()
        data class NotSilenced(val silencedUntil: LocalDateTime?) : AppEffect()
        object Logout : AppEffect()
        data class SetFertilityStatus(val fertilityState: FertilityState) : AppEffect()
        data class SetChildren(val children: List<Child>) : AppEffect()
        data class SetAppMode(val appMode: AppMode) : AppEffect()
        data class SendAppSingleEvent(val appSingleEvent: AppSingleEvent) : AppEffect()
        object FatalErrorNoValidSelectionAvailable : AppEffect()
    }

    /**
     * Intents are the only input to the actor, which receives each one with the current state.
     */
    sealed class AppIntent {
        data class SetUser(val user: User) : AppIntent()
        object LoggedOut : AppIntent()
        object Fertility : AppIntent()
        object NoCondition : AppIntent()
        object PostPartum : AppIntent()
        data class SetGender(val gender: GenderType) : AppIntent()
        data class Pregnancy(
            val months: Int,
            val weeks: Int,
            val birthMonth: Int,
            val trimester: Int,
            val twins: Boolean
        ) : AppIntent()

        data class SetChildren(val children: List<Child>) : AppIntent()

        data class SetAppMode(val appMode: AppMode) : AppIntent()
        data class SendAppSingleEvent(val appSingleEvent: AppSingleEvent) : AppIntent()
        object ReadCurrentAppModePreference : AppIntent()
    }

    /**
     * One-off Q&A notifications, wrapped in SendAppSingleEvent so they travel the same intent and
     * effect path.
     */
    sealed class AppSingleEvent {
        data class QnaUpdated(val qna: BaseQna) : AppSingleEvent()
        data class QnaDeleted(val qnaID: Long) : AppSingleEvent()
        data class QnaCreated(val qna: BaseQna) : AppSingleEvent()
    }

    /**
     * Suspends, so delivery may wait on the subclass's channel or flow.
     */
    abstract suspend fun sendAppSingleEvent(event: AppSingleEvent)

}
