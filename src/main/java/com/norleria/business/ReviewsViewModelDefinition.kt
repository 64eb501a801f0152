/*
 * Builds a new ReviewsViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.reviews.ReviewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewsViewModelDefinition : (Scope, ParametersHolder) -> ReviewsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ReviewsViewModel {
        return ReviewsViewModel()
    }
}
