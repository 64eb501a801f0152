/*
 * Maps one-shot actions to the events the screen shows. A photo-picker request opens the new-photo
 * picker when no image is set and the edit picker otherwise. A validation error becomes a top
 * error banner, and any other action passes through unchanged.
 */
package com.norleria.imamma.baby.create_baby.handlers

import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.baby.create_baby.models.IMState
import com.norleria.imamma.models.ImageAttachment

object SingleEventActionHandler {
    fun handle(singleEventIntent: CreateBaby.SingleEventAction, state: IMState): CreateBaby.SingleEventAction {
        return when (singleEventIntent) {
            CreateBaby.Intent.ShowPhotoPicker -> if (state.picture.image == ImageAttachment.Image.None)
                CreateBaby.SingleEvent.ShowNewPhotoPicker else CreateBaby.SingleEvent.ShowEditPhotoPicker
            is CreateBaby.InternalAction.ChildValidationError -> CreateBaby.SingleEvent.TopFeedbackError(singleEventIntent.babyValidationError)
            else -> singleEventIntent
        }
    }
}
