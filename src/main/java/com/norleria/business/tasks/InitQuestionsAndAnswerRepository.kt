/*
 * Resolves the questions-and-answers repository from Koin and calls its init during repository
 * setup.
 */
package com.norleria.business.tasks

import com.norleria.data.QuestionsAndAnswerRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initQuestionsAndAnswerRepository() {
    val repository = get<QuestionsAndAnswerRepository>()
    repository.init()
}
