/*
 * Koin definition that satisfies QuestionsAndAnswerRepository with a newly created
 * QuestionAndAnswerRepositoryImpl on every invocation and ignores both the scope and the
 * parameters.
 */
package com.norleria.imamma

import com.norleria.data.QuestionsAndAnswerRepository
import com.norleria.data.repositories.impl.QuestionAndAnswerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionsAndAnswerRepositoryDefinition : (Scope, ParametersHolder) -> QuestionsAndAnswerRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionsAndAnswerRepository = QuestionAndAnswerRepositoryImpl()
}
