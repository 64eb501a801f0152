/*
 * Keeps a separate page status for each filter, so switching filters keeps each list's items.
 * externalState starts logged out and not banned.
 */
package com.norleria.imamma.community.activity.models

import com.norleria.imamma.community.activity.enums.ActivityFilter

data class CommunityActivityState(
    val notificationPageStatus: ActivityPageStatus,
    val questionPageStatus: ActivityPageStatus,
    val commentPageStatus: ActivityPageStatus,
    val activityFilterSelected: ActivityFilter,
    val externalState: ExternalState = ExternalState.default
)
