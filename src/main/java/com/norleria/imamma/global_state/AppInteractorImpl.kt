/*
 * Runs the app's global state as an intent, effect and state loop: each intent goes to the actor,
 * which returns a flow of effects; the reducer folds each effect into a new AppState; and the
 * publisher picks which effects leave as one-off events. Most of the actor's work keeps the
 * current selection valid. The selection is either the user or one existing child, and the user
 * mode is allowed only when userInSwitch holds. The actor also persists explicit selection changes
 * to key-value storage. All three parts are handed to the AppInteractor base along with the
 * coroutine scope they run on.
 */
package com.norleria.imamma.global_state

import com.norleria.core.storage.KeyValueStorage
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.global_state.models.User
import com.norleria.imamma.global_state.models.userInSwitch
import com.norleria.imamma.global_state.models.youngestChild
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.repositories.ChildrenRepository
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

/**
 * Builds the actor with the system clock and the storage held in an atomic reference. When no
 * scope is given, work runs on Dispatchers.Default.
 */
class AppInteractorImpl(
    childrenRepository: ChildrenRepository,
    storage: KeyValueStorage,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : AppInteractor(
    actor = AppActorImpl(
        clock = Clock.System,
        childrenRepository = childrenRepository,
        storage = atomic(storage),
    ),
    reducer = AppReducerImpl(),
    publisher = AppPublisherImpl(),
    coroutineScope = coroutineScope,
) {
    /**
     * Goes through the full pipeline: the actor wraps the event in an effect, the reducer leaves
     * the state unchanged, and the publisher passes the effect out.
     */
    override suspend fun sendAppSingleEvent(event: AppSingleEvent) {
        emit(AppIntent.SendAppSingleEvent(event))
    }

    /**
     * Receives the state as it is when the intent is handled and returns a cold flow, so every
     * decision uses that snapshot.
     */
    internal class AppActorImpl(
        private val clock: Clock,
        private val childrenRepository: ChildrenRepository,
        private val storage: AtomicRef<KeyValueStorage>,
    ) : (AppState, AppIntent) -> Flow<AppEffect> {

        /**
         * Intents that need no decision become a single effect through flowOf; the rest build
         * flows that may emit several effects in order.
         */
        override operator fun invoke(state: AppState, intent: AppIntent): Flow<AppEffect> = when (intent) {
            is AppIntent.LoggedOut -> flowOf(AppEffect.Logout)
            is AppIntent.SetUser -> setUser(intent.user)
            is AppIntent.SetAppMode -> setAppMode(state, intent.appMode)
            is AppIntent.SendAppSingleEvent -> flowOf(
                AppEffect.SendAppSingleEvent(
                    appSingleEvent = intent.appSingleEvent
                )
            )
            is AppIntent.SetChildren -> setChildren(state, intent.children)
            is AppIntent.SetGender -> flowOf(AppEffect.SetGender(intent.gender))
            // Every fertility intent goes through setFertilityStatus, because a new status can
            // make the user mode invalid.
            AppIntent.NoCondition -> setFertilityStatus(state, FertilityState.NoCondition)
            is AppIntent.Fertility -> setFertilityStatus(state, FertilityState.Fertility)
            is AppIntent.PostPartum -> setFertilityStatus(state, FertilityState.PostPartum)
            is AppIntent.Pregnancy -> setFertilityStatus(
                state,
                FertilityState.Pregnancy(intent.months, intent.weeks, intent.birthMonth, intent.trimester, intent.twins)
            )
            AppIntent.ReadCurrentAppModePreference -> readCurrentAppModePreference()
        }

        /**
         * The stored preference is read inside the flow body, so storage is touched only when the
         * flow is collected.
         */
        private fun readCurrentAppModePreference(): Flow<AppEffect.SetAppMode> {
            return flow {
                emit(
                    AppEffect.SetAppMode(
                        appMode = AppModePreference.readAppModePreference(
                            storage = storage.value,
                            childrenRepository = childrenRepository
                        )
                    )
                )
            }
        }

        private fun setUser(user: User): Flow<AppEffect> {
            return flow {
                val silencedUntil = user.silencedUntil
                // A user counts as not silenced when silencedUntil is null or not later than the
                // current local time in the system zone.
                if (silencedUntil == null || silencedUntil <= clock.now().toLocalDateTime(TimeZone.currentSystemDefault()))
                    emit(user.createAppEffectSetUser(false))
                else {
                    emit(user.createAppEffectSetUser(true))

                    // Wait until the silenced period is over, then lift the silence
                    val delay =
                        clock.now().until(silencedUntil.toInstant(TimeZone.currentSystemDefault()), DateTimeUnit.MILLISECOND)
                    // If the end time has already passed by now, the delay is zero or negative, so
                    // NotSilenced is emitted at once.
                    if (delay > 0)
                        delay(delay)
                    // Carries the end time so the reducer can ignore this effect if a later
                    // SetUser has replaced silencedUntil in the meantime.
                    emit(AppEffect.NotSilenced(silencedUntil = silencedUntil))
                }
            }
        }

        /**
         * No preference is saved here, unlike setAppMode. The youngest child is taken from the
         * current state's children.
         */
        private fun setFertilityStatus(
            state: AppState,
            fertilityState: FertilityState,
        ): Flow<AppEffect> {
            return flow {
                // When the new status does not allow the user mode but the user mode is selected,
                // the selection moves to the youngest child. With no children, a fatal error
                // effect is emitted instead.
                if (!fertilityState.userInSwitch() && state.appMode is AppMode.User) {
                    val youngestChild = state.youngestChild()
                    if (youngestChild != null)
                        emit(
                            AppEffect.SetAppMode(
                                AppMode.Child(youngestChild)
                            )
                        )
                    else
                        emit(AppEffect.FatalErrorNoValidSelectionAvailable)
                }

                // Always emitted, and always after any selection change.
                emit(AppEffect.SetFertilityStatus(fertilityState))
            }
        }

        /**
         * Redirects invalid requests. A child missing from the state falls back to the youngest
         * child, then to the user if allowed, else a fatal error. A user request when the user
         * mode is not allowed falls back to the youngest child or a fatal error. Any other request
         * is accepted as given.
         */
        private fun setAppMode(state: AppState, appMode: AppMode): Flow<AppEffect> {
            return flow {
                //Check if AppMode == AppMode.Child -> if child exists in children
                if (appMode is AppMode.Child && state.children.none { child -> child.localID == appMode.child.localID }) {
                    //If there is a youngest child
                    val youngestChild = state.youngestChild()
                    // Example: a request for a child with localID 7, when the state holds only
                    // children 3 and 5, selects whichever of 3 and 5 is youngest.
                    if (youngestChild != null)
                        emit(setAppModeEffectAndSavePreference(AppMode.Child(youngestChild)))
                    //If no youngest child and user is in switch
                    else if (state.userInSwitch())
                        emit(setAppModeEffectAndSavePreference(AppMode.User))
                    //No youngest child and user not switch -> fatalError
                    else
                        emit(AppEffect.FatalErrorNoValidSelectionAvailable)
                }
                //if switching to user and user is not in switch than change to youngest child
                else if (appMode == AppMode.User && !state.userInSwitch()) {
                    //If there is a youngest child
                    val youngestChild = state.youngestChild()
                    //Choose youngest child
                    if (youngestChild != null)
                        // Only this fallback and the one below save a preference. A fatal error
                        // leaves the stored preference untouched.
                        emit(setAppModeEffectAndSavePreference(AppMode.Child(youngestChild)))
                    //No child to choose from
                    else
                        emit(AppEffect.FatalErrorNoValidSelectionAvailable)
                } else
                    emit(setAppModeEffectAndSavePreference(appMode))
            }
        }

        /**
         * Writes to storage before the effect is returned. This runs while the flow is being
         * collected, so the save comes before the reducer sees the new mode.
         */
        private fun setAppModeEffectAndSavePreference(appMode: AppMode): AppEffect.SetAppMode {
            AppModePreference.saveAppModePreference(storage = storage.value, appMode = appMode)
            return AppEffect.SetAppMode(appMode)
        }

        /**
         * Checks the selection against the incoming list, not against the state's current
         * children.
         */
        private fun setChildren(state: AppState, children: List<Child>): Flow<AppEffect> {
            return flow {
                // The youngest child is the one with the latest birthDateTime. This is null when
                // the list is empty.
                val youngestChild = children.maxByOrNull { child -> child.birthDateTime }
                val currentSelection = state.appMode
                //Check if the currently selected child is no longer in the list
                if (currentSelection is AppMode.Child && children.none { child -> child.localID == currentSelection.child.localID }) {
                    // The selected child was removed. The fallback is the youngest remaining
                    // child, then the user if allowed, otherwise a fatal error. In every case the
                    // new list is still emitted afterwards.
                    if (youngestChild != null) {
                        //Select youngest child
                        emit(AppEffect.SetAppMode(AppMode.Child(youngestChild)))
                    } else if (state.userInSwitch()) {
                        //Select the user
                        emit(AppEffect.SetAppMode(AppMode.User))
                    } else {
                        //No children and no preconditions for userMode
                        emit(AppEffect.FatalErrorNoValidSelectionAvailable)
                    }
                    //Set children
                    emit(AppEffect.SetChildren(children))
                    // Stops here so the general path below does not emit the list a second time.
                    return@flow
                }
                //If user mode is selected, the user is not in switch and there are children
                else if (youngestChild != null && currentSelection is AppMode.User && !state.userInSwitch()) {
                    //Set children
                    emit(AppEffect.SetChildren(children))
                    //Choose youngest child if necessary
                    emit(AppEffect.SetAppMode(AppMode.Child(youngestChild)))
                    //Stop here, as we have set everything
                    return@flow
                }
                //If currently in AppMode.Child, get that child out of list and use it for AppEffect.SetAppMode, if present
                val currentChild =
                    if (currentSelection is AppMode.Child)
                        // Looks up the selected child again by localID so the selection holds the
                        // child object from the new list.
                        children.firstOrNull { child -> child.localID == currentSelection.child.localID }
                    else
                        null
                //If currentChild is present (i.e. selection was set to a child)
                if (currentChild != null) {
                    // The selection is set again with the fresh object before the list is emitted,
                    // so the selected child matches the entry in the updated list.
                    emit(AppEffect.SetAppMode(AppMode.Child(currentChild)))
                }
                //Post same selection before + all children
                emit(AppEffect.SetChildren(children))
            }
        }

        /**
         * Copies the user's fields into a SetUser effect and adds the silenced flag computed by
         * setUser.
         */
        private fun User.createAppEffectSetUser(silenced: Boolean) = AppEffect.SetUser(
            banned = this.banned,
            silencedUntil = this.silencedUntil,
            silenced = silenced,
            username = this.username,
            userFirstName = this.userFirstName,
            userId = this.userId,
            userThumbnail = this.userThumbnail,
            gender = this.gender,
        )
    }

    /**
     * Each effect maps to a copy of the state, or to the same state when the effect changes
     * nothing.
     */
    internal class AppReducerImpl : (AppState, AppEffect) -> AppState {

        override operator fun invoke(state: AppState, effect: AppEffect) = when (effect) {
            is AppEffect.SetUser -> state.copy(
                logged = true,
                username = effect.username,
                userFirstName = effect.userFirstName,
                userGender = effect.gender,
                userThumbnail = effect.userThumbnail,
                userId = effect.userId,
                banned = effect.banned,
                silencedUntil = effect.silencedUntil,
                silenced = effect.silenced
            )
            is AppEffect.Logout -> state.copy(
                logged = false,
                username = null,
                userFirstName = null,
                userThumbnail = null,
                userId = null,
                banned = false,
                silencedUntil = null,
                silenced = false
            )
            is AppEffect.SetGender -> state.copy(
                userGender = effect.gender
            )
            is AppEffect.SetFertilityStatus -> state.copy(
                fertilityState = effect.fertilityState
            )
            is AppEffect.NotSilenced -> {
                // A NotSilenced from an older silence period carries a different end time and is
                // ignored. Example: the user is silenced until 10:00, then a new SetUser sets
                // 12:00. The timer that fires at 10:00 does not lift the 12:00 silence.
                if (state.silencedUntil == effect.silencedUntil)
                    state.copy(
                        silenced = false
                    )
                else
                    state
            }
            is AppEffect.SetAppMode -> state.copy(
                appMode = effect.appMode
            )
            // A fatal error changes no state. The publisher also drops it, because only
            // SendAppSingleEvent leaves as an event.
            AppEffect.FatalErrorNoValidSelectionAvailable -> state
            is AppEffect.SetChildren -> state.copy(
                children = effect.children
            )
            is AppEffect.SendAppSingleEvent -> state
        }
    }

    /**
     * Returns the effect to publish, or null to keep it internal. Only SendAppSingleEvent is
     * published.
     */
    internal class AppPublisherImpl : (AppIntent, AppEffect, AppState) -> AppEffect? {
        override operator fun invoke(
            intent: AppIntent,
            effect: AppEffect,
            state: AppState,
        ) =
            when (effect) {
                is AppEffect.SendAppSingleEvent -> effect
                else -> null
            }

    }
}
