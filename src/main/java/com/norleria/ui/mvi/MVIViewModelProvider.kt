/*
 * Wraps a Koin lookup of MVIViewModel, scoped to the given owner, as a no-argument function
 * returning a ViewModel.
 */
package com.norleria.ui.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.norleria.business.logic.mvi.MVIViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MVIViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Repeated calls go through the owner's ViewModelStore, which caches instances.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        qualifier,
        MVIViewModel::class,
        parameters
    )

}
