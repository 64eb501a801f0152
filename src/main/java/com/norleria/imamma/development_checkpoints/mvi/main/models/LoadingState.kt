/*
 * Lists the four phases that toModel switches on to choose the displayed model.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

enum class LoadingState {
    Unloaded,
    Loading,
    Success,
    Error
}
