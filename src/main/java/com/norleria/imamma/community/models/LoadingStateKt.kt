/*
 * Narrows InternalLoadingState to LoadingState: Unloaded is reported as Loading, and the other
 * states map to their namesakes.
 */
@file:JvmName("LoadingStateKt")

package com.norleria.imamma.community.models

fun InternalLoadingState.toLoadingState(): LoadingState {
    return when (this) {
        InternalLoadingState.Unloaded -> LoadingState.Loading
        InternalLoadingState.Loading -> LoadingState.Loading
        InternalLoadingState.Success -> LoadingState.Success
        InternalLoadingState.Error -> LoadingState.Error
    }
}
