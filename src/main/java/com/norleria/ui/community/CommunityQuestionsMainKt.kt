/*
 * Draws the community questions screen from a MainQnaView.Model. CommunityQuestionsMain picks a
 * loading, error or loaded layout. The loaded layout is a LazyColumn with a header of two filter
 * tabs, then one card per question or advertising item. User actions leave only through callbacks,
 * so the screen holds just the list scroll state and one ad flag. Paging starts here: an effect
 * watches the last visible row and calls onLoadMoreClicked when the status is Idle and the end is
 * near. New rows appear only when the caller passes a new model.
 */
package com.norleria.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.carosello.carosello
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.lunarColor
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.design_system.whiteColor
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.main_qna.models.MainQnaView.QnaItem
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.getCategoryName
import com.norleria.ui.views.card.AdvertisementCard
import com.norleria.ui.views.card.QuestionCard
import com.norleria.ui.views.card.QuestionContent

import kotlinx.coroutines.flow.collect
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Renders the loaded state in the Android Studio preview with the all-categories filter, recent
 * ordering and the fixed items below.
 */
@ExperimentalMaterialApi
@Composable
@Preview
fun CommunityQuestionsMainPreview() {
    CommunityQuestionsMain(
        model = MainQnaView.Model.Loaded(
            category = QnaCategory.AllCategories,
            ordering = QnaOrder.Recent,
            questions = questions
        ),
        onQuestionClick = {},
        onOrderingClicked = {},
        onCategoriesClick = {},
        onAddQuestionClicked = {},
        onLoadMoreClicked = {},
        adLogicProvider = AdLogicProvider(carosello!!),
        retryAction = {}
    )
}

/**
 * Three questions with one advertising slot after the first, so both card kinds and the index
 * handed to ads appear. Titles and one username are long enough to wrap, and dates come from
 * Instant.DISTANT_FUTURE in the device time zone.
 */
private val qnaItems = listOf(
    QnaItem.Qna(
        serverID = 340,
        content = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                "Lorem Ipsum has been the industry’s standard dummy text ever since." +
                "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                "Lorem Ipsum has been the industry’s standard dummy text ever since.",
        attachment = "",
        username = "@MyUserName",
        avatar = "",
        date = Instant.DISTANT_FUTURE.toLocalDateTime(TimeZone.currentSystemDefault()),
        commentsCount = 10,
        category = QnaCategory.Baby
    ),
    QnaItem.Advertising(
        spaceName = "My Ad Space Name",
        index = 1
    ),
    QnaItem.Qna(
        serverID = 340,
        content = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                "Lorem Ipsum has been the industry’s standard dummy text ever since.",
        attachment = "",
        username = "@MyVeryVeryVeryLongUserName",
        avatar = "",
        date = Instant.DISTANT_FUTURE.toLocalDateTime(TimeZone.currentSystemDefault()),
        commentsCount = 10,
        category = QnaCategory.Parents
    ),
    QnaItem.Qna(
        serverID = 340,
        content = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                "Lorem Ipsum has been the industry’s standard dummy text ever since.",
        attachment = "",
        username = "@AnotherUserName",
        avatar = "",
        date = Instant.DISTANT_FUTURE.toLocalDateTime(TimeZone.currentSystemDefault()),
        commentsCount = 10,
        category = QnaCategory.Fertility
    )
)

/**
 * With NoMorePages the paging effect never calls onLoadMoreClicked in the preview, because it only
 * acts on Idle.
 */
private val questions = MainQnaView.Questions(
    items = qnaItems,
    nextPageStatus = NextPageStatus.NoMorePages
)

/**
 * model defaults to Loading. type and username only decide the gender style of each question card,
 * and change it only when type is Male.
 */
@ExperimentalMaterialApi
@Composable
internal fun CommunityQuestionsMain(
    model: MainQnaView.Model = MainQnaView.Model.Loading,
    onCategoriesClick: () -> Unit,
    onQuestionClick: (BaseQna) -> Unit,
    onOrderingClicked: () -> Unit,
    onAddQuestionClicked: () -> Unit,
    onLoadMoreClicked: () -> Unit,
    adLogicProvider: AdLogicProvider,
    type: GenderType = GenderType.Female,
    username: String? = null,
    retryAction: () -> Unit
) {
    when (model) {
        is MainQnaView.Model.Loaded -> {
            // The next-page status is read from the model here and passed separately because
            // ContentLoaded uses it as a key for its paging effect.
            ContentLoaded(
                loaded = model,
                onCategoriesClick = onCategoriesClick,
                onQuestionClicked = onQuestionClick,
                onOrderingClick = onOrderingClicked,
                onAddQuestionClicked = onAddQuestionClicked,
                status = model.questions.nextPageStatus,
                onLoadMoreClicked = onLoadMoreClicked,
                type = type,
                username = username,
                provider = adLogicProvider
            )
        }

        // Loading is matched as a single object and Error by type. Any other model kind falls to
        // the else branch and draws nothing.
        MainQnaView.Model.Loading -> QuestionContentLoading()
        is MainQnaView.Model.Error -> QuestionContentError(retryAction = retryAction)
        else -> {}
    }
}


/**
 * Stacks the scrolling list and the add-question button in one Box, with the button laid over the
 * list's bottom-end corner.
 */
@ExperimentalMaterialApi
@Composable
private fun ContentLoaded(
    loaded: MainQnaView.Model.Loaded,
    onCategoriesClick: () -> Unit,
    onQuestionClicked: (BaseQna) -> Unit,
    onOrderingClick: () -> Unit,
    onAddQuestionClicked: () -> Unit,
    status: NextPageStatus,
    onLoadMoreClicked: () -> Unit,
    type: GenderType,
    username: String?,
    provider: AdLogicProvider
) {
    // Remembered across recompositions and also read by the paging effect to find the last visible
    // row.
    val state = rememberLazyListState()

    // One state object, created true, is handed to every advertising card in this list, so all of
    // them share it.
    val showAd = remember {
        mutableStateOf(true)
    }
    Box(modifier = Modifier) {
        LazyColumn(
            modifier = Modifier
                .background(color = lunarColor())
                .fillMaxSize(),
            state = state,
        ) {

            // The header is LazyColumn index 0, so each entry of questions.items sits one index
            // higher in the list's layout info than in the items list.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(color = whiteColor())
                        .padding(horizontal = viewContentHorizontalPadding)
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    SetupTabs(
                        loaded = loaded,
                        onCategoriesClick = onCategoriesClick,
                        onOrderingClick = onOrderingClick
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // index is the position in questions.items, not the LazyColumn row, and this is the
            // value AdvertisementCard receives.
            itemsIndexed(loaded.questions.items) { index, item ->
                if (item is QnaItem.Qna) {
                    // Male is chosen only when the card's author matches username and type is
                    // Male. For example, with type Male and username "@A", cards by "@A" get Male
                    // and cards by "@B" get Female. With the default Female type every card gets
                    // Female.
                    val itemType =
                        if (item.username == username && type == GenderType.Male) GenderType.Male else GenderType.Female
                    QuestionCard(
                        question = item,
                        content = {
                            QuestionContent(
                                question = item,
                                gender = itemType,
                                onImageClicked = null)
                        },
                        action = onQuestionClicked
                    )
                }

                // Each advertising item gets the shared provider and showAd state. Closing is a
                // no-op here.
                if (item is QnaItem.Advertising) {
                    AdvertisementCard(
                        advertisement = item,
                        index = index,
                        adLogicProvider = provider,
                        showAd = showAd,
                        action = {})
                }
            }

            // An extra row is added while the next page loads, and another when no pages remain.
            // Both count toward the layout indices the paging effect reads.
            if (loaded.questions.nextPageStatus == NextPageStatus.Loading) {
                item {
                }
            }

            if (loaded.questions.nextPageStatus == NextPageStatus.NoMorePages) {
                item {
                }
            }
        }

        // Declared after the list inside the Box, so it draws on top. The transparent background
        // and zero elevation in both rest and pressed states leave no default button surface or
        // shadow.
        FloatingActionButton(
            onClick = { onAddQuestionClicked() },
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(
                    end = 20.dp,
                    bottom = 30.dp
                ),
            backgroundColor = Color.Transparent,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_new_question_fab_community_v2),
                    contentDescription = stringResource(id = R.string.im_community_v2_add_question_icon_description)
                )
            }
        )
        // Requests the next page once the last visible item is close to the end of the list
        LaunchedEffect(key1 = state, key2 = loaded.questions.items, key3 = status) {
            // snapshotFlow emits the current value when collection starts, then only when the last
            // visible index changes. The value is null when no row is laid out.
            snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect {
                // status is the value captured when the effect started. Because status is a key,
                // the effect restarts when it changes, and the new collector sees the current
                // index. A list still near its end after a page arrives therefore requests again
                // once status returns to Idle.
                if (status == NextPageStatus.Idle) {
                    // With 20 questions the header is row 0 and the questions are rows 1 to 20.
                    // When row 18 is the last visible one, 20 - 18 = 2 and the next page is
                    // requested. Row 17 gives 3 and does nothing. An empty list or no visible rows
                    // never triggers a request.
                    if (loaded.questions.items.isNotEmpty() && it != null && loaded.questions.items.size - it <= 2)
                        onLoadMoreClicked()
                }
            }
        }
    }
}

/**
 * Lays out the category tab and the ordering tab side by side. The caller's modifier is applied to
 * the outer row and to both tab boxes.
 */
@Composable
internal fun SetupTabs(
    modifier: Modifier = Modifier,
    loaded: MainQnaView.Model.Loaded,
    onCategoriesClick: () -> Unit,
    onOrderingClick: () -> Unit
) {
    Row(
        modifier = modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The indicator fills the box through matchParentSize, so the box size comes from the
        // content row with its 15dp padding, within an equal share of the row's width (so neither
        // tab squeezes the other). The indicator is clipped to 12dp corners, and a tap on it calls
        // onCategoriesClick.
        Box(modifier = modifier.weight(1f, fill = false)) {
            CommunityTabIndicator(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(12.dp)),
                selectedColor = com.norleria.design_system.lunarColor(),
                action = onCategoriesClick
            )

            Row(
                modifier = Modifier.padding(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getCategoryIcon may return null, and then only the category name is shown.
                loaded.category.getCategoryIcon()?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = stringResource(R.string.im_community_v2_all_categories_icon_description)
                    )
                }
                Text(
                    text = stringResource(loaded.category.getCategoryName()),
                    modifier = Modifier.padding(start = 10.dp),
                    style = IMammaFontStyle.CallOut1.textStyle
                )
            }
        }
        // Starts 10dp after the category tab and uses the same indicator setup, but its tap calls
        // onOrderingClick.
        Box(modifier = modifier.weight(1f, fill = false).padding(start = 10.dp)) {
            CommunityTabIndicator(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(12.dp)),
                selectedColor = lunarColor(),
                action = onOrderingClick
            )
            Row(
                modifier = Modifier.padding(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the category tab, the ordering tab always shows an icon.
                Image(
                    painter = painterResource(id = getOrderingIcon(loaded.ordering)),
                    contentDescription = stringResource(getOrderingName(loaded.ordering))
                )
                Text(
                    text = stringResource(getOrderingName(loaded.ordering)),
                    modifier = Modifier.padding(start = 10.dp),
                    style = IMammaFontStyle.CallOut1.textStyle
                )
            }
        }
    }
}
