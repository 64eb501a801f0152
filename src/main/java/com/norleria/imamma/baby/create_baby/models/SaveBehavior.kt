/*
 * Chooses whether a finished child is saved through a callback or through the normal flow.
 */
package com.norleria.imamma.baby.create_baby.models

enum class SaveBehavior {
    Callback,
    NormalFlow
}
