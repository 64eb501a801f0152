/*
 * An empty handler that accepts an Answer activity item and ignores it.
 */
package com.norleria.ui.views.card

import com.norleria.imamma.community.activity.models.CommunityActivityView

val AnswerCardPreviewActivityClick: (CommunityActivityView.ActivityItem.Answer) -> Unit = {

}
