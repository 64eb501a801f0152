/*
 * Load outcome of one activity list, from not yet loaded through loading to failure, success or
 * empty.
 */
package com.norleria.imamma.community.activity.models

enum class LoadingState{
    Unloaded,
    Loading,
    Failed,
    Success,
    Empty
}
