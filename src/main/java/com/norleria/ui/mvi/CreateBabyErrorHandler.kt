/*
 * Implements a function type so a create-baby top feedback error is passed unchanged to the
 * fragment's createBabyWalkthroughFeedback.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.baby.create_baby.models.CreateBaby

class CreateBabyErrorHandler(
    private val fragment: MVIFragment
) : (CreateBaby.SingleEvent.TopFeedbackError) -> Unit {
    override fun invoke(topFeedbackError: CreateBaby.SingleEvent.TopFeedbackError) {
        fragment.createBabyWalkthroughFeedback(
            topFeedbackError
        )
    }
}
