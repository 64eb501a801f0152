/*
 * Loading states, including Unloaded for work that has not started.
 */
package com.norleria.imamma.community.models

enum class InternalLoadingState {
    Unloaded,
    Loading,
    Success,
    Error;
}
