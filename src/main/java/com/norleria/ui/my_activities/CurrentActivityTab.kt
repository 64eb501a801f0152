/*
 * The page of the My activities pager for the selected filter: the user's notifications, questions
 * or answers, one card each, with a spinner while a page loads and a retry-less error view when
 * loading failed. Scrolling near the end of the list asks for the next page.
 */
package com.norleria.ui.my_activities

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.smokeColor
import com.norleria.imamma.community.activity.enums.ActivityFilter
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.activity.models.ActivityPageStatus
import com.norleria.imamma.community.activity.models.CommunityActivityView.ActivityItem
import com.norleria.imamma.community.activity.models.LoadingState
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.community.QuestionContentError
import com.norleria.ui.community.QuestionContentLoading
import com.norleria.ui.utils.timeago.TimeAgo
import com.norleria.ui.views.card.AnswerCard
import com.norleria.ui.views.card.AnswerContent
import com.norleria.ui.views.card.QuestionCard
import com.norleria.ui.views.card.QuestionContent
import com.norleria.ui.views.profileavatar.ProfileAvatar

/**
 * The tab keeps no paging state of its own. The caller owns activityPageStatus and must move
 * nextPageStatus off Idle once onNextPage is called.
 */
@ExperimentalMaterialApi
@Composable
fun CurrentActivityTab(
    activityPageStatus: ActivityPageStatus,
    activityFilterSelected: ActivityFilter,
    onNextPage: () -> Unit,
    onUserTapNotification: (ActivityItem.Notification) -> Unit,
    onUserTapQuestion: (ActivityItem.Qna) -> Unit,
    onUserTapAnswer: (ActivityItem.Answer) -> Unit,
    userGender: GenderType,
) {
    when (activityPageStatus.loadingState) {
        // Unloaded and Loading share the full-page spinner, while Empty draws nothing at all.
        LoadingState.Unloaded, LoadingState.Loading -> QuestionContentLoading()
        LoadingState.Failed -> QuestionContentError(message = activityPageStatus.messageError)
        LoadingState.Empty -> {}
        LoadingState.Success -> {
            // A new filter shows a new list, so it starts again from the top.
            val state = remember(activityFilterSelected) { LazyListState() }
            // This list instance is also a key of the effect below. A new page therefore restarts
            // the scroll watcher with the longer list.
            val items = activityPageStatus.activityItems
            LazyColumn(state = state) {
                // Each item kind gets its own card. The Qna card's action wraps the item in a
                // lambda, while AnswerCard receives the callback itself.
                items(items) { item ->
                    when (item) {
                        is ActivityItem.Notification -> NotificationRow(item, userGender, onUserTapNotification)
                        is ActivityItem.Qna -> QuestionCard(
                            question = item,
                            content = { QuestionContent(question = item, gender = userGender, onImageClicked = null) },
                            action = { onUserTapQuestion(item) },
                        )
                        is ActivityItem.Answer -> AnswerCard(
                            answer = item,
                            content = { AnswerContent(answer = item, type = userGender, onImageClicked = null) },
                            action = onUserTapAnswer,
                        )
                    }
                }
                // The footer spinner is an extra list entry, so it counts in the visible indices.
                // With 20 items it sits at index 20, which makes the distance check below negative
                // and still true.
                if (activityPageStatus.nextPageStatus == NextPageStatus.Loading) {
                    item {
                        Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), horizontalArrangement = Arrangement.Center) {
                            CircularProgressIndicator(color = blackColor(), strokeWidth = 1.dp)
                        }
                    }
                }
            }
            // The next page is asked for when the last visible card is two or fewer from the end.
            LaunchedEffect(state, items, activityPageStatus.nextPageStatus) {
                // Worked example: with 20 items and index 17 last visible, 20 - 1 - 17 = 2, so
                // onNextPage runs. At index 16 the distance is 3 and nothing happens. snapshotFlow
                // emits the current index as soon as collection starts, so a restart re-checks the
                // position at once.
                snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect {
                    // The flow emits on every change of the last visible index. onNextPage can
                    // therefore be called more than once until the caller moves nextPageStatus
                    // away from Idle, which restarts this effect.
                    if (activityPageStatus.nextPageStatus == NextPageStatus.Idle && activityPageStatus.morePagesAvailable &&
                        items.isNotEmpty() && it != null && items.size - 1 - it <= 2
                    ) onNextPage()
                }
            }
        }
    }
}

/**
 * One notification: who acted, what happened and how long ago; unread ones are in bold.
 */
@Composable
private fun NotificationRow(
    notification: ActivityItem.Notification,
    gender: GenderType,
    onClick: (ActivityItem.Notification) -> Unit,
) {
    // clickable comes before padding in the chain, so the whole padded row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(notification) }
            .padding(horizontal = 25.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileAvatar(avatar = notification.userImage, gender = gender)
        Spacer(Modifier.width(15.dp))
        Column {
            Text(
                text = notification.content,
                style = IMammaFontStyle.Body1.textStyle,
                fontWeight = if (notification.isRead) null else FontWeight.Bold,
            )
            Text(
                text = TimeAgo.using(notification.date.millisecondsUtc()),
                style = IMammaFontStyle.Caption1.textStyle,
                color = smokeColor(),
            )
        }
    }
}
