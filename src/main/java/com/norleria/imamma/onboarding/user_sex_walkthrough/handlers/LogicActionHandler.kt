/*
 * Handles the return from baby creation by building the session that is carried into the baby
 * list.
 */
package com.norleria.imamma.onboarding.user_sex_walkthrough.handlers

import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.user_sex_walkthrough.models.UserSexWalkthrough
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal object LogicActionHandler {

    fun handle(
        state: SessionObject,
        logicAction: UserSexWalkthrough.LogicAction
    ): Flow<UserSexWalkthrough.SyncAction> = when (logicAction) {
        is UserSexWalkthrough.InternalIntent.BabyCreated -> {
            // The copy sets userGender to Male and adds the new child to the existing children. The
            // original state is left untouched, and the result leaves only inside GoToBabyList.
            flowOf(
                UserSexWalkthrough.InternalIntent.GoToBabyList(
                    sessionObject = state.copy(
                        userGender = GenderType.Male,
                        children = state.children.plus(logicAction.child)
                    )
                )
            )
        }
    }


}
