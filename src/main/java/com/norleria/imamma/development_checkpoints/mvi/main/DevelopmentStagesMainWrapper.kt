/*
 * Wraps the development stages component so that it can be created on demand from the repository,
 * the app interactor manager and the child.
 */
package com.norleria.imamma.development_checkpoints.mvi.main

import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.Action
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.Model
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.SingleEventAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.IMState
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.tools.models.business.Child
import com.norleria.mvi.component.AbsComponent

class DevelopmentStagesMainWrapper(
    private val developmentStagesRepository: DevelopmentStagesRepository,
    private val appInteractorManager: AppInteractorManager,
    private val child: Child
) : ComponentWrapper<Model, Action, SingleEventAction, Action, IMState, SingleEventAction>() {

    override fun createComponent(): AbsComponent<Model, Action, SingleEventAction, Action, IMState, SingleEventAction> {
        // Each call builds a fresh factory and component. Passing the wrapper's own dispatch as a
        // function reference lets the factory's navigation callback send actions through this
        // wrapper.
        return DevelopmentStagesMainFactory(
            dispatch = ::dispatch,
            developmentStagesRepository = developmentStagesRepository,
            child = child,
            appInteractorManager = appInteractorManager
        ).createComponent()
    }

}
