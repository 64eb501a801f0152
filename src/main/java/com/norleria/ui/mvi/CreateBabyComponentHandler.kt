/*
 * Implements a function type so create-baby wrappers can be passed straight in, each handed as a
 * BaseComponentWrapper to the fragment view model.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.baby.create_baby.CreateBabyWrapper
import com.norleria.imamma.navigation.BaseComponentWrapper

class CreateBabyComponentHandler(
    private val fragment: MVIFragment
) : (CreateBabyWrapper) -> Unit {
    override fun invoke(componentWrapper: CreateBabyWrapper) {
        fragment.vm.componentWrapper = componentWrapper
    }
}
