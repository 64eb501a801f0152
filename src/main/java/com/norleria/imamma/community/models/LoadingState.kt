/*
 * Loading states reported outward, with no separate not-started state.
 */
package com.norleria.imamma.community.models

enum class LoadingState {
    Loading,
    Success,
    Error;
}
