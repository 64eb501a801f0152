/*
 * Wraps a Koin lookup of TopBarViewModel, scoped to the given owner, as a no-argument function
 * returning a ViewModel.
 */
package com.norleria.ui.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.norleria.business.logic.topbar.TopBarViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The qualifier and the lazy parameters are passed through unchanged, and both may be null.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        qualifier,
        TopBarViewModel::class,
        parameters
    )

}
