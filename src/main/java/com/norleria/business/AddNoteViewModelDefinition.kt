/*
 * Creates a new AddNoteViewModel whenever Koin calls this definition; neither the scope nor the
 * parameters holder affects the instance it returns.
 */
package com.norleria.business

import com.norleria.business.logic.note.AddNoteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddNoteViewModelDefinition : (Scope, ParametersHolder) -> AddNoteViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddNoteViewModel {
        return AddNoteViewModel()
    }
}
