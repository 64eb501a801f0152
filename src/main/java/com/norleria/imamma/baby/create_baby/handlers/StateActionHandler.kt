/*
 * Reduces a create-baby state action into a new IMState. It always returns a changed copy and
 * never mutates the input, so the caller still holds the previous state.
 */
package com.norleria.imamma.baby.create_baby.handlers

import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.baby.create_baby.models.IMState

object StateActionHandler {

    fun handle(state: IMState, stateAction: CreateBaby.StateAction): IMState {
        // The when has no else branch, so every StateAction subtype must map to exactly one field
        // update here.
        return when(stateAction) {
            is CreateBaby.Intent.SetGender -> state.copy(gender = stateAction.gender)
            is CreateBaby.Intent.SetBirthWeight -> state.copy(birthWeight = stateAction.birthWeight)
            is CreateBaby.Intent.SetPicture -> stateAction.imageByteArray?.let {
                // A non-null byte array attaches the image to the current picture. A null array
                // falls through the elvis and clears the image instead.
                state.copy(picture = state.picture.copyWithImage(it))
            } ?: state.copy(picture = state.picture.copyWithoutImage())
            is CreateBaby.Intent.SetName -> state.copy(name = stateAction.name)
            is CreateBaby.Intent.SetBirthDateTime -> state.copy(birthDateTime = stateAction.birthDateTime)
            is CreateBaby.Intent.SetBirthHeight -> state.copy(birthHeight = stateAction.birthHeight)
            is CreateBaby.InternalAction.ConfirmChild -> state.copy(child = stateAction.validChild)
        }
    }

}
