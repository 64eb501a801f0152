/*
 * Adapts CreateBabyFactory to the navigation ComponentWrapper. It keeps the params and
 * AppInteractorManager so that every createComponent call builds a new factory and returns its
 * component.
 */
package com.norleria.imamma.baby.create_baby

import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.baby.create_baby.models.IMState
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.mvi.component.AbsComponent

class CreateBabyWrapper(private val createBabyParams: CreateBabyParams,
                        private val appInteractorManager: AppInteractorManager) :
    ComponentWrapper<
        CreateBaby.Model,
        CreateBaby.Action, CreateBaby.SingleEventAction, CreateBaby.Action,
        IMState, CreateBaby.SingleEventAction>() {

    /**
     * A new factory is built on each call, so its Koin lookup and initialState run again from the
     * stored params.
     */
    override fun createComponent(): AbsComponent<
        CreateBaby.Model,
        CreateBaby.Action, CreateBaby.SingleEventAction, CreateBaby.Action,
        IMState, CreateBaby.SingleEventAction> =
        CreateBabyFactory(createBabyParams, appInteractorManager).createComponent()

}
