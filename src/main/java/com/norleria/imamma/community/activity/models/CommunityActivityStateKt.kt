/*
 * Builds the view model from the selected filter's page status alone, so the other two lists stay
 * in state but off screen.
 */
package com.norleria.imamma.community.activity.models

import com.norleria.imamma.community.activity.enums.ActivityFilter

fun CommunityActivityState.toCommunityActivityModel(): CommunityActivityView.Model =
    when(activityFilterSelected){
        ActivityFilter.Notification -> CommunityActivityView.Model(
            activityFilterSelected = activityFilterSelected,
            activityPageStatus = notificationPageStatus
        )

        ActivityFilter.Question -> CommunityActivityView.Model(
            activityFilterSelected = activityFilterSelected,
            activityPageStatus = questionPageStatus
        )

        // Answer shows commentPageStatus, because answers are held under the comment list.
        ActivityFilter.Answer -> CommunityActivityView.Model(
            activityFilterSelected = activityFilterSelected,
            activityPageStatus = commentPageStatus
        )
    }
