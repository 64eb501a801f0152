/*
 * Wraps the checkpoints screen so navigation can build it on demand. createComponent makes a fresh
 * DevelopmentStagesCheckpointsFactory from the stored arguments and returns the component that
 * factory creates.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints

import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.IMState
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.tools.models.business.Child
import com.norleria.mvi.component.AbsComponent

/**
 * Holds the same five arguments the factory needs, and result is called with the checks when the
 * screen handles Back.
 */
class DevelopmentStagesCheckpointsWrapper(
    private val checks: Checks,
    private val child: Child,
    private val developmentStagesRepository: DevelopmentStagesRepository,
    private val result: (Checks) -> Unit,
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<
    DevelopmentStagesCheckpoints.Model,
    DevelopmentStagesCheckpoints.Action,
    DevelopmentStagesCheckpoints.SingleEventAction,
    DevelopmentStagesCheckpoints.Action,
    IMState,
    DevelopmentStagesCheckpoints.SingleEventAction>() {

    override fun createComponent(): AbsComponent<
        DevelopmentStagesCheckpoints.Model,
        DevelopmentStagesCheckpoints.Action,
        DevelopmentStagesCheckpoints.SingleEventAction,
        DevelopmentStagesCheckpoints.Action,
        IMState,
        DevelopmentStagesCheckpoints.SingleEventAction> {
        // A new factory is built on each call, so every component starts from the initial state
        // made from checks and child, with Motor as the selected filter, rather than from any
        // earlier component's state.
        return DevelopmentStagesCheckpointsFactory(
            checks,
            child,
            developmentStagesRepository,
            result,
            appInteractorManager,
        ).createComponent()
    }
}
