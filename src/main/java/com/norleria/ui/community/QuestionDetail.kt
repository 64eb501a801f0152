/*
 * Renders the detail screen of a community question and its answers with Jetpack Compose.
 * QuestionDetailMain holds the list scroll state, builds the top bar from it, and picks one of
 * three views from the model: a loading spinner, an error with retry, or QuestionContentLoaded.
 * QuestionContentLoaded lays out one LazyColumn. Item 0 is the question header (QuestionDetail),
 * then one AnswerItem per answer, then a FooterItem, with the reply bar pinned below the list. One
 * LazyListState is shared by the toolbar, the one-shot scroll to the first answer and the paging
 * effect, which calls onLoadMoreClicked near the end of the list. User actions only go up through
 * callbacks, and nothing here changes the model.
 */
package com.norleria.ui.community

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.design_system.BorderlessButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.SegmentedButtonItem
import com.norleria.design_system.WhiteStrokedButton
import com.norleria.design_system.blackColor
import com.norleria.design_system.cementColor
import com.norleria.design_system.error.ErrorWithButton
import com.norleria.design_system.generic_message.ListBottomMessage
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.tab.Tab
import com.norleria.design_system.titanColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.whiteColor
import com.norleria.imamma.community.ANSWER_MAXIMUM_CHARACTERS
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.models.characterCount
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import com.norleria.ui.getCategoryColor
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.getCategoryName
import com.norleria.ui.getName
import com.norleria.ui.getImage
import com.norleria.ui.getTitle
import com.norleria.ui.utils.timeago.TimeAgo
import com.norleria.ui.views.card.AdvertisementCard
import com.norleria.ui.views.profileavatar.ProfileAvatar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

/**
 * Top-level screen. The Scaffold pads for the status bar, the navigation bar and the IME, which
 * keeps the reply bar above the keyboard. backAction goes to the toolbar and retryAction to the
 * error view. The other callbacks pass unchanged to QuestionContentLoaded, and adLogicProvider
 * arrives there as provider.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
internal fun QuestionDetailMain(
    modifier: Modifier = Modifier,
    model: QnaDetailView.Model,
    gender: GenderType,
    editMode: Boolean = false,
    backAction: () -> Unit = {},
    onAnswerLikeClicked: (QnaDetailView.Answer) -> Unit,
    onAnswerReportClicked: (QnaDetailView.Answer) -> Unit,
    onAnswerOptionsClicked: (QnaDetailView.Answer) -> Unit,
    onAnswerAttachmentClicked: (QnaDetailView.Answer) -> Unit,
    onQuestionReportClicked: (QnaDetailView.Qna) -> Unit,
    onQuestionAttachmentClicked: (QnaDetailView.Qna) -> Unit,
    onQuestionOptionsClicked: (QnaDetailView.Qna) -> Unit,
    onOrderingChanged: (QnaOrder) -> Unit,
    onAttachmentButtonClick: (Any?) -> Unit,
    onTextChanged: (String) -> Unit,
    onPublishClicked: () -> Unit,
    retryAction: () -> Unit,
    adLogicProvider: AdLogicProvider,
    onLoadMoreClicked: () -> Unit,
    shouldScrollToFirstAnswer: MutableStateFlow<Boolean>,
) {

    // Created here rather than in QuestionContentLoaded because the top bar reads it too. It is
    // remembered at this level, so the scroll position survives when the model is swapped for a
    // new instance.
    val scrollState: LazyListState = rememberLazyListState()

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsWithImePadding()
            .statusBarsPadding()
            .background(whiteColor()),
        topBar = {

            Column(modifier = Modifier.fillMaxWidth()) {

                // With a non-Loaded model, or while the header is still at the top, the toolbar
                // shows only its back action and no title.
                Toolbar(
                    title = {

                        // Shows the author of the question once the header has scrolled away
                        if (model is QnaDetailView.Model.Loaded && scrollState.firstVisibleItemIndex > 0) {

                            // A firstVisibleItemIndex above 0 means item 0, the header that
                            // already shows the username, has left the top of the list. While any
                            // part of the header is first, the index is 0 and this text is not
                            // composed.
                            Text(
                                text = stringResource(
                                    id = R.string.im_community_v2_username_prefix_var,
                                    model.question.username
                                ),
                                color = blackColor(),
                                style = IMammaFontStyle.Title3.textStyle
                            )
                        }
                    },
                    backAction = backAction
                )

                // A hairline under the toolbar that appears under the same condition as the
                // username title.
                Divider(
                    modifier = Modifier.graphicsLayer {
                        // The scroll index is read inside the graphicsLayer block, so scrolling
                        // changes only the layer alpha and does not recompose the top bar. Alpha 0
                        // keeps the 1 dp line in layout, so the bar height does not change when
                        // the line appears.
                        alpha = if (scrollState.firstVisibleItemIndex > 0) 1f else 0f
                    },
                    color = cementColor(),
                    thickness = 1.dp
                )
            }
        },
    ) { padding ->

        when (model) {
            // Each branch fills the whole Scaffold body. Loaded also receives the hoisted
            // scrollState, so the toolbar and the list read the same position.
            QnaDetailView.Model.Loading -> QuestionContentLoading()
            is QnaDetailView.Model.Error -> QuestionContentError(retryAction = retryAction)
            is QnaDetailView.Model.Loaded -> QuestionContentLoaded(
                model = model,
                type = gender,
                editMode = editMode,
                onAnswerLikeClicked = onAnswerLikeClicked,
                onAnswerReportClicked = onAnswerReportClicked,
                onAnswerOptionsClicked = onAnswerOptionsClicked,
                onAnswerAttachmentClicked = onAnswerAttachmentClicked,
                onQuestionReportClicked = onQuestionReportClicked,
                onQuestionAttachmentClicked = onQuestionAttachmentClicked,
                onQuestionOptionsClicked = onQuestionOptionsClicked,
                onOrderingChanged = onOrderingChanged,
                onAttachmentButtonClick = onAttachmentButtonClick,
                onTextChanged = onTextChanged,
                onPublishClicked = onPublishClicked,
                provider = adLogicProvider,
                shouldScrollToFirstAnswer = shouldScrollToFirstAnswer,
                scrollState = scrollState,
                onLoadMoreClicked = onLoadMoreClicked
            )
            else -> {}
        }
    }
}

/**
 * Full-screen centred spinner shown while the model is Loading.
 */
@Composable
fun QuestionContentLoading(modifier: Modifier = Modifier) {

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        CircularProgressIndicator(color = blackColor(), strokeWidth = 1.5.dp)
    }
}

/**
 * Full-screen error with a retry button. The title and message default to strings from the
 * business module's resources and can be overridden. The button label always comes from the ui
 * module's resources.
 */
@Composable
fun QuestionContentError(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = com.norleria.business.R.string.im_community_chat_error_title),
    message: String = stringResource(id = com.norleria.business.R.string.im_community_chat_error_description),
    retryAction: () -> Unit = {}
) {

    // The 15 dp padding keeps the error text off the screen edges. The button action is exactly
    // the retryAction passed in, which by default does nothing.
    ErrorWithButton(
        modifier = modifier
            .fillMaxSize()
            .padding(15.dp),
        verticalArrangement = Arrangement.Center,
        title = title,
        description = message,
        buttonText = stringResource(id = com.norleria.ui.R.string.im_contest_error_button),
        clickAction = retryAction
    )
}

// PREVIEW

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
private fun QuestionContentLoadedPreview() {

    // Sample Loaded state: a question of viewType Mine without an attachment, one answer by
    // another user, an ordering with selection Recent, and an enabled reply bar. NoMorePages means
    // the paging effect never calls onLoadMoreClicked, and the footer shows the no-more-answers
    // title.
    val model = QnaDetailView.Model.Loaded(
        question = QnaDetailView.Qna(
            serverID = 1,
            content = "Il testo della domanda",
            attachment = null,
            username = "username",
            avatar = null,
            date = LocalDateTime(
                year = 2021,
                monthNumber = 1,
                dayOfMonth = 10,
                hour = 15,
                minute = 30
            ),
            commentsCount = 1,
            category = QnaCategory.Fertility,
            viewType = QnaDetailView.ViewType.Mine
        ),
        advertising = QnaDetailView.Advertising("space_name"),
        ordering = QnaDetailView.Ordering(
            selection = QnaOrder.Recent,
            orderingOption1 = QnaOrder.Popular,
            orderingOption2 = QnaOrder.Recent
        ),
        answers = QnaDetailView.Answers(
            items = listOf(
                QnaDetailView.Answer(
                    username = "username2",
                    avatar = null,
                    date = LocalDateTime(
                        year = 2021,
                        monthNumber = 1,
                        dayOfMonth = 10,
                        hour = 23,
                        minute = 59
                    ),
                    attachment = ImageAttachment(),
                    content = "La risposta",
                    numLikes = 2,
                    reportedByMe = true,
                    likedByMe = false,
                    viewType = QnaDetailView.ViewType.Other,
                    serverID = 2
                )
            ),
            nextPageStatus = NextPageStatus.NoMorePages
        ),
        reportedByMe = false,
        replyBar = QnaDetailView.ReplyBar.Enabled(
            characterCount = characterCount("Stavo per scrivere un commento", ANSWER_MAXIMUM_CHARACTERS),
            imageAttachment = ImageAttachment(),
            publishButtonEnabled = true,
            replyBarEnabled = true,
            uploadInProgress = false
        ),
        loading = false
    )

    // With Male and a Mine question, the header avatar uses the Male type. The answer is Other, so
    // its avatar still uses Female.
    val gender = GenderType.Male

    // A new flow holding false, so this composition does not start the scroll to the first answer
    // or clear the reply text.
    val shouldScrollToFirstAnswer = MutableStateFlow(false)

    // This preview calls QuestionContentLoaded directly, so it supplies the list state that
    // QuestionDetailMain would normally hoist.
    val ls = rememberLazyListState()

    // editMode true shows the literal "date" instead of relative times and puts images and buttons
    // into preview mode. provider null hides the advertisement card.
    QuestionContentLoaded(
        model = model,
        type = gender,
        editMode = true,
        onAnswerLikeClicked = {},
        onAnswerReportClicked = {},
        onAnswerOptionsClicked = {},
        onAnswerAttachmentClicked = {},
        onQuestionAttachmentClicked = {},
        onQuestionReportClicked = {},
        onQuestionOptionsClicked = {},
        onOrderingChanged = {},
        onAttachmentButtonClick = {},
        onTextChanged = {},
        onPublishClicked = {},
        provider = null,
        shouldScrollToFirstAnswer = shouldScrollToFirstAnswer,
        onLoadMoreClicked = {},
        scrollState = ls,
    )
}

/**
 * Body of the Loaded state: the answer list fills the height above the reply bar, which is drawn
 * only when the reply bar is Enabled. This function also consumes the one-shot scroll request and
 * runs the paging effect. The scrollState passed in must be the one the caller's toolbar reads, or
 * the title and divider will not follow the list.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
internal fun QuestionContentLoaded(
    model: QnaDetailView.Model.Loaded,
    type: GenderType = GenderType.Female,
    editMode: Boolean = false,
    onAnswerLikeClicked: (QnaDetailView.Answer) -> Unit,
    onAnswerReportClicked: (QnaDetailView.Answer) -> Unit,
    onAnswerOptionsClicked: (QnaDetailView.Answer) -> Unit,
    onAnswerAttachmentClicked: (QnaDetailView.Answer) -> Unit,
    onQuestionReportClicked: (QnaDetailView.Qna) -> Unit,
    onQuestionAttachmentClicked: (QnaDetailView.Qna) -> Unit,
    onQuestionOptionsClicked: (QnaDetailView.Qna) -> Unit,
    onOrderingChanged: (QnaOrder) -> Unit,
    onAttachmentButtonClick: (Any?) -> Unit,
    onTextChanged: (String) -> Unit,
    onPublishClicked: () -> Unit,
    provider: AdLogicProvider?,
    shouldScrollToFirstAnswer: MutableStateFlow<Boolean>,
    scrollState: LazyListState,
    onLoadMoreClicked: () -> Unit
) {

    // Two fixed ordering options in tab order, Popular then Recent. Each entry's position in this
    // list is the pager page the ordering row uses, so swapping them changes what tab index 0
    // means. isSelected follows model.ordering and is false for both when ordering is null.
    val segmentedButtonItems = listOf(
        SegmentedButtonItem(
            title = stringResource(QnaOrder.Popular.getName()),
            icon = null,
            checked = model.ordering?.selection == QnaOrder.Popular,
            obj = QnaOrder.Popular
        ),
        SegmentedButtonItem(
            title = stringResource(QnaOrder.Recent.getName()),
            icon = null,
            checked = model.ordering?.selection == QnaOrder.Recent,
            obj = QnaOrder.Recent
        )
    )

    // The lunar background shows behind answers by other users, whose cards also use lunar, while
    // the header and the viewer's own answers draw white over it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lunarColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Scope tied to this composition, so a scroll it launched is cancelled if this content
        // leaves composition.
        val scope = rememberCoroutineScope()

        // Remembers whether the list was just moved to the first answer, so the reply text can be cleared
        val scrolledToFirstAnswer = if (shouldScrollToFirstAnswer.value) {

            // The flag is reset before the scroll is launched, so each request scrolls once.
            // MutableStateFlow.value is not Compose snapshot state: the flag is checked whenever
            // this function recomposes, not at the moment it changes.
            shouldScrollToFirstAnswer.value = false
            // Index 1 is the first answer because index 0 is always the question header. With no
            // answers, index 1 is the footer.
            scope.launch { scrollState.animateScrollToItem(1) }
            // True only in the composition that consumed the request. The reply bar below reads it
            // to clear its local text.
            true
        } else {
            false
        }

        // weight(1f) gives the list all height left after the reply bar, which keeps the bar
        // pinned at the bottom however long the list is.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = scrollState
        ) {

            // The header is always item 0. The toolbar title test, the scroll to index 1 and the
            // paging threshold all depend on this position.
            item {

                // The question callbacks are wrapped here to bind model.question, so
                // QuestionDetail takes only no-argument lambdas. answersCount is the size of the
                // currently loaded list, so it grows as pages are appended.
                QuestionDetail(
                    question = model.question,
                    type = type,
                    advertising = model.advertising,
                    order = model.ordering?.selection,
                    reportedByMe = model.reportedByMe,
                    answersCount = model.answers.items.size,
                    segmentedButtonItems = segmentedButtonItems,
                    onQuestionReportClicked = { onQuestionReportClicked(model.question) },
                    onQuestionAttachmentClicked = { onQuestionAttachmentClicked(model.question) },
                    onQuestionOptionsClicked = { onQuestionOptionsClicked(model.question) },
                    onOrderingChanged = onOrderingChanged,
                    editMode = editMode,
                    mine = model.question.viewType == QnaDetailView.ViewType.Mine,
                    adLogicProvider = provider
                )
            }
            // No key is given, so answers are identified by position. mine is derived per answer
            // from its viewType and picks the colours, the like control and the options or report
            // icon.
            items(model.answers.items) { answer ->

                AnswerItem(
                    answer = answer,
                    type = type,
                    mine = answer.viewType == QnaDetailView.ViewType.Mine,
                    editMode = editMode,
                    onLikeClicked = onAnswerLikeClicked,
                    onReportClicked = onAnswerReportClicked,
                    onOptionsClicked = onAnswerOptionsClicked,
                    onAttachmentClicked = onAnswerAttachmentClicked
                )
            }
            // The footer is always last, at index answers.size + 1. With 10 answers it sits at
            // index 11.
            item {

                // hasAnswers reflects only the answers loaded so far, so an Idle status with an
                // empty list picks the no-answers title.
                FooterItem(
                    nextPageStatus = model.answers.nextPageStatus,
                    hasAnswers = model.answers.items.isNotEmpty()
                )
            }
        }

        (model.replyBar as? QnaDetailView.ReplyBar.Enabled)?.let { replyBar ->

            var replyText: String by remember { mutableStateOf("") }

            // Clears the local text in the composition that consumed the scroll request. Only the
            // local copy is reset; onTextChanged is not called, so the caller's text value is not
            // updated by this step.
            if (scrolledToFirstAnswer) {

                replyText = ""
            }

            // editMode is always false, so the reply bar is live even in preview. The text change
            // updates replyText first, then forwards it, so the field shows typed input without
            // waiting for a new model. The local text is remembered inside this let, so it is lost
            // if the reply bar stops being Enabled.
            EnabledReplyBar(
                imageData = replyBar.imageAttachment.image.getImage(),
                publishEnabled = replyBar.publishButtonEnabled,
                hintRes = R.string.im_question_detail_answer_placeholder,
                text = replyText,
                gender = type,
                editMode = false,
                publishClickAction = onPublishClicked,
                attachmentClickAction = onAttachmentButtonClick,
                textChangedAction = {
                    replyText = it
                    onTextChanged(it)
                }
            )
        }
    }

    // The collector reads the newest model through this state, so it sees the current paging
    // status while loading or after the last page.
    val currentModel by rememberUpdatedState(model)

    // Restarts when the state object or the answers list changes. A newly loaded page therefore
    // starts a new collector for the new list.
    LaunchedEffect(key1 = scrollState, key2 = model.answers.items) {

        // snapshotFlow emits the current index first and then only when the value differs, so
        // scrolling within one item does not emit again.
        snapshotFlow { scrollState.firstVisibleItemIndex }.collect { firstVisibleItemIndex ->

            if (currentModel.answers.nextPageStatus == NextPageStatus.Idle &&
                firstVisibleItemIndex >= currentModel.answers.items.lastIndex
            ) {

                // Runs only when paging is Idle and the first visible index has reached
                // items.lastIndex. With 10 answers, lastIndex is 9 while the list runs from header
                // 0 through answers 1–10 to footer 11, so the call happens once the ninth answer
                // reaches the top. With no answers lastIndex is -1, so an Idle status calls it at
                // once.
                onLoadMoreClicked()
            }
        }
    }
}

/**
 * One answer card. For the viewer's own answer (mine) it draws a white background, a like counter
 * that cannot be tapped and an options icon. For others it draws a lunar background, a like toggle
 * and, until reported, a report icon.
 */
@Composable
internal fun AnswerItem(
    answer: QnaDetailView.Answer,
    type: GenderType = GenderType.Female,
    mine: Boolean,
    editMode: Boolean = false,
    onLikeClicked: (QnaDetailView.Answer) -> Unit,
    onReportClicked: (QnaDetailView.Answer) -> Unit,
    onOptionsClicked: (QnaDetailView.Answer) -> Unit,
    onAttachmentClicked: (QnaDetailView.Answer) -> Unit,
) {

    // The outer column holds both the padded content and the full-width 5 dp separator. The
    // separator stays outside the 25 dp side padding so it spans the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                if (mine) whiteColor() else lunarColor(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 25.dp, top = 15.dp, end = 25.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

                // The passed gender is used only for the viewer's own answer, and only when it is
                // Male. Every other avatar is drawn as Female, so type never affects answers by
                // others.
                ProfileAvatar(
                    avatar = answer.avatar,
                    gender = if (mine && type == GenderType.Male) type else GenderType.Female,
                    avatarSize = 36.dp
                )

                // weight(1f) lets the name take the free width and pushes the time to the right
                // edge. A long name is squeezed before the time is.
                Text(
                    text = stringResource(
                        id = R.string.im_community_v2_username_prefix_var,
                        answer.username
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    color = blackColor(),
                    style = IMammaFontStyle.Body1.textStyle
                )
                // editMode shows the literal "date" so previews do not depend on the clock.
                // Otherwise the date is converted to UTC milliseconds for TimeAgo.
                Text(
                    text = if (editMode) "date" else TimeAgo.using(answer.date.millisecondsUtc())
                )
            }

            // Drawn only when the attachment resolves to a non-null image. A tap passes the whole
            // answer up, not just the image.
            answer.attachment.image.getImage()?.let { image ->

                val interactionSource = remember { MutableInteractionSource() }

                // aspectRatio 1.625 sets height from width: at 325 dp wide the image is 200 dp
                // tall. Crop fills that frame. The clip comes before clickable, so the bounded
                // ripple is rounded too.
                IMImage(
                    data = image,
                    contentDescription = "Immagine",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp)
                        .aspectRatio(1.625f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true),
                            onClick = { onAttachmentClicked(answer) }
                        ),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    editMode = editMode
                )
            }

            // Skipped when content is null, so an answer can be image-only with no empty text gap.
            answer.content?.let { content ->

                Text(
                    text = content,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    color = blackColor(),
                    style = IMammaFontStyle.Paragraph2.textStyle,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // For others' answers, the icon shows whether the viewer already liked it and the
                // title is numLikes as given. The tap only passes the answer up; the count and
                // icon change only when a new model arrives.
                if (mine.not()) {

                    WhiteStrokedButton(
                        text = answer.numLikes.toString(),
                        innerPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        icon = if (answer.likedByMe) R.drawable.ic_like_on_community_v2
                        else R.drawable.ic_like_off_community_v2,
                        iconSize = 20.dp,
                        paddingIconTitle = 5.dp,
                        editMode = editMode,
                        onClick = { onLikeClicked(answer) }
                    )
                } else {

                    // The viewer's own answer always shows the "on" icon and has no onClick, so
                    // the count is visible but cannot be liked.
                    BorderlessButton(
                        text = answer.numLikes.toString(),
                        innerPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        icon = R.drawable.ic_like_on_community_v2,
                        iconSize = 20.dp,
                        paddingIconTitle = 5.dp,
                        textColor = blackColor(),
                        editMode = editMode,
                    )
                }

                // The weighted spacer pushes the options or report icon to the far right of the
                // row.
                Spacer(Modifier.weight(1f))

                // An own answer gets the options icon, which passes the answer to
                // onOptionsClicked.
                if (mine) {

                    val interactionSource = remember { MutableInteractionSource() }

                    IMImage(
                        data = R.drawable.ic_options_community_v2,
                        contentDescription = stringResource(id = R.string.im_question_detail_report),
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false),
                                onClick = { onOptionsClicked(answer) }
                            ),
                        editMode = editMode
                    )
                } else if (answer.reportedByMe.not()) {

                    // The report icon is drawn only until the answer is reported; once
                    // reportedByMe is true the right side stays empty.
                    val interactionSource = remember { MutableInteractionSource() }

                    // The padding comes after clickable, so the touch target stays 36 dp while the
                    // drawn icon shrinks to 20 dp (36 − 2×8). The options icon above has no such
                    // inset.
                    IMImage(
                        data = R.drawable.ic_report_community_v2,
                        contentDescription = stringResource(id = R.string.im_question_detail_report),
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false),
                                onClick = { onReportClicked(answer) }
                            )
                            .padding(8.dp),
                        editMode = editMode
                    )
                }
            }
        }

        // The 5 dp cement band separates this card from the next answer or from the footer.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(cementColor())
        )
    }
}

/**
 * The header item: author with category and time, an optional attachment, the question text, the
 * answer count with options or report, an optional ad, and the ordering tabs. Callbacks arrive
 * already bound to the question, except onOrderingChanged, which receives the tapped ordering.
 */
@ExperimentalMaterialApi
@Composable
internal fun QuestionDetail(
    question: QnaDetailView.Qna,
    type: GenderType = GenderType.Female,
    advertising: QnaDetailView.Advertising?,
    order: QnaOrder?,
    reportedByMe: Boolean,
    answersCount: Int,
    segmentedButtonItems: List<SegmentedButtonItem<QnaOrder>>,
    onQuestionReportClicked: () -> Unit,
    onQuestionAttachmentClicked: () -> Unit,
    onQuestionOptionsClicked: () -> Unit,
    onOrderingChanged: (QnaOrder) -> Unit,
    editMode: Boolean = false,
    mine: Boolean,
    adLogicProvider: AdLogicProvider?
) {

    Column(
        modifier = Modifier
            .background(whiteColor())
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The row is fixed at 50 dp to match the 50 dp avatar. The name sits at the top and the
        // category line is pushed to the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 25.dp),
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(
                        id = R.string.im_community_v2_username_prefix_var,
                        question.username
                    ),
                    color = blackColor(),
                    style = IMammaFontStyle.Title3.textStyle
                )
                // The weighted spacer inside the fixed-height column pushes the category row down
                // to the avatar's bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The empty string is a fallback when the category has no icon, so IMImage
                    // always gets a non-null content.
                    IMImage(
                        data = question.category.getCategoryIcon() ?: "",
                        contentDescription = stringResource(question.category.getCategoryName()),
                        modifier = Modifier.size(24.dp),
                        editMode = editMode
                    )

                    // The category name is tinted with the category's own colour resource, while
                    // the time beside it keeps the default text style.
                    Text(
                        text = stringResource(question.category.getCategoryName()),
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = colorResource(question.category.getCategoryColor()),
                        style = IMammaFontStyle.CallOut2.textStyle
                    )

                    // Same rule as the answer time: the literal "date" in editMode, otherwise a
                    // relative time from the UTC milliseconds.
                    Text(
                        text = if (editMode) "date" else TimeAgo.using(question.date.millisecondsUtc())
                    )
                }
            }
            // Same avatar rule as answers: the passed gender is used only when the question is the
            // viewer's own and the type is Male.
            ProfileAvatar(
                avatar = question.avatar,
                gender = if (mine && type == GenderType.Male) type else GenderType.Female,
                avatarSize = 50.dp,
                editMode = editMode
            )
        }

        // A null or blank attachment draws nothing. The `?: ""` below only satisfies the non-null
        // parameter after this check.
        if (question.attachment.isNullOrBlank().not()) {

            val interactionSource = remember {
                MutableInteractionSource()
            }

            // The same 1.625 framing, crop and rounded ripple as an answer image, inset 25 dp on
            // both sides. The tap calls onQuestionAttachmentClicked.
            IMImage(
                data = question.attachment ?: "",
                contentDescription = "Immagine",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, top = 20.dp, end = 25.dp)
                    .aspectRatio(1.625f)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onClick = onQuestionAttachmentClicked
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                editMode = editMode
            )
        }

        Text(
            text = question.content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, top = 20.dp, end = 25.dp),
            color = blackColor(),
            style = IMammaFontStyle.Paragraph2.textStyle
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, top = 20.dp, end = 25.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The answers icon heads the count row; the 20 dp size matches the icons inside the
            // like buttons.
            IMImage(
                data = R.drawable.ic_answers_community_v2,
                contentDescription = stringResource(id = R.string.im_question_detail_answers),
                modifier = Modifier.size(20.dp),
                editMode = editMode
            )

            Text(
                text = when (answersCount) {
                    // Exactly 1 uses the singular resource. 0 and every other count use the plural
                    // format, so 0 and 7 read the same way.
                    1 -> stringResource(R.string.im_question_detail_answer_number, answersCount)
                    else -> stringResource(
                        R.string.im_question_detail_answers_number,
                        answersCount
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f),
                color = blackColor(),
                style = IMammaFontStyle.Body1.textStyle
            )

            // Same choice as answers: an options icon for the viewer's own question, a report icon
            // for others until reportedByMe is true, and otherwise nothing.
            if (mine) {

                val interactionSource = remember { MutableInteractionSource() }

                IMImage(
                    data = R.drawable.ic_options_community_v2,
                    contentDescription = stringResource(id = R.string.im_question_detail_report),
                    modifier = Modifier
                        .size(36.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false),
                            onClick = onQuestionOptionsClicked
                        ),
                    editMode = editMode
                )
            } else if (reportedByMe.not()) {

                val interactionSource = remember { MutableInteractionSource() }

                // Same inset as the answer report icon: a 36 dp touch area around a 20 dp drawing.
                IMImage(
                    data = R.drawable.ic_report_community_v2,
                    contentDescription = stringResource(id = R.string.im_question_detail_report),
                    modifier = Modifier
                        .size(36.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false),
                            onClick = onQuestionReportClicked
                        )
                        .padding(8.dp),
                    editMode = editMode
                )
            }
        }

        // The ad card appears only with a non-null provider and a non-null advertising. Index 0
        // marks the single ad slot on this screen, and taps are ignored here.
        if (adLogicProvider != null && advertising != null) {

            AdvertisementCard(
                advertisement = advertising,
                index = 0,
                action = {},
                adLogicProvider = adLogicProvider
            )
        }

        // The whole ordering section, title and tabs, is drawn only when model.ordering has a
        // non-null selection.
        order?.let {

            Text(
                text = stringResource(it.getTitle()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, top = 30.dp, end = 25.dp, bottom = 15.dp),
                color = titanColor(),
                style = IMammaFontStyle.Body1.textStyle
            )

            // Page count equals the number of ordering items (2 here). The pager starts at the
            // page of the current order on first composition, and then moves only when a tab
            // is tapped.
            val pagerState = rememberPagerState(
                pageCount = segmentedButtonItems.size,
                initialPage = segmentedButtonItems.indexOfFirst { item -> item.obj == order }.coerceAtLeast(0)
            )
            // Turns the pager's current page into Compose state, which drives both
            // selectedTabIndex and each Tab's selected flag.
            val pageIndex by snapshotFlow { pagerState.currentPage }.collectAsState(
                initial = pagerState.currentPage
            )

            // Scope for the page animation, cancelled if this header leaves composition, for
            // example when it is scrolled out of the lazy list.
            val scope = rememberCoroutineScope()

            // The indicator follows the pager offset, and zIndex −1 draws it behind the labels as
            // a white rounded pill with a shadow. The empty divider removes TabRow's default
            // bottom line.
            TabRow(
                selectedTabIndex = pageIndex,
                modifier = Modifier
                    .height(44.dp)
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(12.dp)),
                backgroundColor = lunarColor(),
                indicator = { tabPositions ->
                    Box(
                        modifier = Modifier
                            .pagerTabIndicatorOffset(pagerState, tabPositions)
                            .zIndex(-1f)
                            .padding(2.dp)
                            .shadow(2.dp, shape = RoundedCornerShape(12.dp))
                            .fillMaxSize()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(8.dp)
                            )
                    )
                },
                divider = {},
            ) {

                // A tab's index is its pager page. onOrderingChanged is called only when the
                // tapped tag differs from the current order, so tapping the active ordering only
                // animates the pager.
                segmentedButtonItems.forEachIndexed { index, segmentedButtonItem ->

                    Tab(
                        selected = pageIndex == index,
                        onClick = {

                            if (segmentedButtonItem.obj != order) {

                                onOrderingChanged(segmentedButtonItem.obj)
                            }
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        modifier = Modifier.fillMaxHeight(),
                        selectedContentColor = Color.Black,
                        unselectedContentColor = smokeColor(),
                        content = {

                            Text(text = segmentedButtonItem.title)
                        }
                    )
                }
            }
        }

        // A 5 dp cement band below the header separates it from the first answer.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .height(5.dp)
                .background(cementColor())
        )
    }
}

/**
 * Chooses a footer title from the paging status and shows it with one shared subtitle and
 * animation. Loading maps to null, so nothing is drawn while a page is loading.
 */
@Composable
fun FooterItem(
    nextPageStatus: NextPageStatus,
    hasAnswers: Boolean
) {

    // Example: Idle with 3 answers gives the no-more-answers title, and Idle with 0 answers gives
    // the no-answers title.
    when (nextPageStatus) {

        // Idle uses hasAnswers to choose between the two titles, since an empty Idle list means
        // nothing was answered yet.
        NextPageStatus.Idle -> if (hasAnswers) stringResource(id = R.string.im_question_detail_footer_title_nomoreanswers)
        else stringResource(id = R.string.im_question_detail_footer_title_noanswers)

        // NoMorePages always gives the no-more-answers title, even when hasAnswers is false.
        NextPageStatus.NoMorePages -> stringResource(id = R.string.im_question_detail_footer_title_nomoreanswers)

        // Null skips the ?.let below, so the footer item takes no space during Loading.
        NextPageStatus.Loading -> null

        else -> stringResource(id = R.string.im_question_detail_footer_title_noanswers)

    }?.let { title ->

        ListBottomMessage(
            title = title,
            subtitle = stringResource(id = R.string.im_question_detail_footer_subtitle),
            lottieRes = R.raw.anim_telescope
        )
    }

}
