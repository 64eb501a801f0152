/*
 * Base factory that builds AppInteractorComponent instances tied to the shared
 * AppInteractorManager. createComponent hands over the given interactor together with subclass
 * hooks as callbacks: the mapper, the conversion from navigation action to route, and handlers for
 * AppState changes and app single events. The hooks default to doing nothing or returning null, so
 * subclasses override only the ones they need.
 */
package com.norleria.imamma.mvi

import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.Interactor
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent
import com.norleria.mvi.component.AbsComponent
import com.norleria.mvi.component.AbsComponentFactory
import com.norleria.mvi.interactor.AbsActorReducerInteractor

import kotlinx.coroutines.CoroutineScope

abstract class AppInteractorComponentFactory<Model: Any, State: Any, SingleEvent: Any, Action: Any, SyncAction: SyncIntent, AsyncAction: AsyncIntent, LogicAction: LogicIntent, StateAction: StateIntent, SingleEventAction: SingleEventIntent>
  constructor(protected val appInteractorManager: AppInteractorManager)
  : AbsComponentFactory<Model, State, SingleEvent, Action, SyncAction, AsyncAction, LogicAction, StateAction, SingleEventAction>() {

  /**
   * The hooks are passed as function references or lambdas, so any subclass overrides are the ones
   * the component calls.
   */
  override fun createComponent(interactor: AbsActorReducerInteractor<Action, in SyncAction, State, SingleEvent>): AbsComponent<Model, Action, SingleEvent, Action, State, SingleEvent> {
    return AppInteractorComponent(
      appInteractorManager = appInteractorManager,
      keyChanged = ::keyChanged,
      receivedAppSingleEvent = ::receivedAppSingleEvent,
      interactor = interactor,
      mapperStateToModel = { mapper(it) },
      mapperNavigationActionToRoute = { navigationActionToRoute(it) }
    )
  }

  /**
   * Receives the new AppState value along with the interactor and a coroutine scope; it does
   * nothing unless overridden.
   */
  protected open suspend fun keyChanged(
    value: AppState,
    interactor: Interactor<Action, State, SingleEvent>,
    coroutineScope: CoroutineScope
  ) {
    // optional implementation
  }

  /**
   * Returns null for every action unless overridden.
   */
  open fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
    return null
  }

  protected open suspend fun receivedAppSingleEvent(
    appSingleEvent: AppInteractor.AppSingleEvent,
    interactor: Interactor<Action, State, SingleEvent>,
    coroutineScope: CoroutineScope
  ) {
    // optional implementation
  }
}
