/*
 * The actor of the contest interactor: turns an intent, read against the current state, into a
 * flow of effects.
 */
package com.norleria.imamma.contest.mvi

import kotlinx.coroutines.flow.Flow

internal interface ContestActor : (ContestState, ContestIntent) -> Flow<ContestInteractor.Effect>
