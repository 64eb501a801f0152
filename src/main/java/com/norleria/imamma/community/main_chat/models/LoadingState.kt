/*
 * Four stages of a load: not started, in progress, succeeded, failed.
 */
package com.norleria.imamma.community.main_chat.models

enum class LoadingState {
    Unloaded,
    Loading,
    Success,
    Error
}
