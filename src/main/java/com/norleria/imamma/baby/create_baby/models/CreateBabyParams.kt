/*
 * Describes how the create-baby screen is started, either with a result callback or as one step of
 * a sequential flow; both carry the index of the child being edited.
 */
package com.norleria.imamma.baby.create_baby.models

import com.norleria.core.serialization.IMSerializable
import com.norleria.imamma.onboarding.models.OnboardingChild

sealed class CreateBabyParams(
    open val childIndex: Int
): IMSerializable {

    /**
     * Hands the finished child back through result, together with its index.
     */
    data class ByCallback(
        val result: (childIndex: Int, child: OnboardingChild) -> Unit,
        val childToEdit: OnboardingChild? = null,
        override val childIndex: Int = 0
    ): CreateBabyParams(childIndex = childIndex)

    data class ByNormalFlow(
        val createdChildren: List<OnboardingChild>,
        val prefillChildren: List<OnboardingChild>,
        val totalChildrenToCreate: Int,
        override val childIndex: Int
    ): CreateBabyParams(childIndex = childIndex)

}
