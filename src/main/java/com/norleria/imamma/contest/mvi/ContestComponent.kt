/*
 * Builds the contest screen's MVI component. Intents go to a ContestInteractor, and each
 * ContestState it emits is turned into a ContestView.Model by toContestViewModel.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.core.auth.TokenProvider
import com.norleria.imamma.contest.repository.ContestRepository
import com.norleria.mvi.component.SimpleComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ContestComponent internal constructor(interactor: ContestInteractor) :
    SimpleComponent<ContestView.Model, ContestIntent, ContestSingleEvent, ContestState>(
        interactor,
        { state: ContestState -> state.toContestViewModel() }
    ) {

    // Wires the concrete ContestInteractorImpl to a new CoroutineScope on the main dispatcher, so
    // the interactor's coroutines start on the UI thread.
    constructor(contestRepository: ContestRepository, tokenProvider: TokenProvider) :
            this(
                ContestInteractorImpl(
                    repository = contestRepository,
                    tokenProvider = tokenProvider,
                    coroutineScope = CoroutineScope(Dispatchers.Main)
                )
            )
}
