/*
 * Wires the contest screen's interactor from a bootstrapper, an actor, a reducer and a news
 * publisher that share one coroutine scope. When started, the bootstrapper's single LoadContest
 * intent drives the first load.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.core.auth.TokenProvider
import com.norleria.imamma.contest.repository.ContestRepository
import com.norleria.imamma.contest.repository.InternalContestRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ContestInteractorImpl(
    repository: ContestRepository,
    tokenProvider: TokenProvider,
    coroutineScope: CoroutineScope
) : ContestInteractor(
    ContestBootstrapperImpl(),
    ContestActorImpl(repository as InternalContestRepository, tokenProvider),
    ContestReducerImpl(),
    ContestNewsImpl(),
    coroutineScope
){

    internal class ContestBootstrapperImpl : ContestInteractor.Bootstrapper {

        override fun invoke(): Flow<ContestIntent> {
            // Emits exactly one intent and completes, so loading starts once per interactor.
            return flowOf(ContestIntent.LoadContest)
        }

    }

}
