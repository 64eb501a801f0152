/*
 * Builds the My Activities screen: a toolbar with a back action, a rounded tab strip, a divider,
 * and the content for the selected tab. One PagerState is shared by every part. Tab clicks scroll
 * it, the tab indicator follows its scroll offset, the selected tab follows its currentPage, and
 * the content reads currentPage to choose what to show. The caller supplies the CoroutineScope
 * because the click callbacks must launch the suspending scroll.
 */
package com.norleria.ui.my_activities

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.cementColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.design_system.tab.Tab
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.ui.R
import com.norleria.ui.community.CommunityTabIndicator
import com.norleria.ui.my_activities.fragment.MyActivitiesTab
import com.norleria.ui.my_activities.views.MyActivitiesViewImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen root. The toolbar and tab strip sit in a height-wrapping column, and the page content is
 * placed below a 20dp gap and a 1dp divider.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
internal fun MyActivities(
    pagerState: PagerState,
    pages: List<MyActivitiesTab>,
    coroutineScope: CoroutineScope,
    myActivitiesView: MyActivitiesViewImpl,
    onBack: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = lunarColor()
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight(),
        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The toolbar comes first so that its status-bar padding keeps the tab strip below
                // the system bar.
                SetupToolbar(onBack)
                SetupPager(
                    modifier = Modifier.padding(horizontal = viewContentHorizontalPadding),
                    pagerState = pagerState,
                    pages = pages,
                    coroutineScope = coroutineScope,
                )
            }
            Spacer(Modifier.height(20.dp))
            Divider(
                color = cementColor(),
                thickness = 1.dp
            )
            // The content is wrapped in a plain Box, so it is laid out without extra constraints
            // under the divider.
            Box(modifier = Modifier) {
                SetupPageContent(pagerState, myActivitiesView)
            }
        }
    }
}

@Composable
internal fun SetupToolbar(onBack: () -> Unit) {
    // Applies statusBarsPadding so the toolbar does not draw under the status bar. The actions
    // slot is left empty, and the back button calls onBack.
    Toolbar(
        modifier = Modifier.statusBarsPadding(),
        backgroundColor = lunarColor(),
        title = {
            Text(
                text = stringResource(R.string.img_my_activities),
                style = IMammaFontStyle.Body1.textStyle
            )
        },
        actions = { },
        backEnabled = true,
        backAction = { onBack() },
    )
}

@ExperimentalAnimationApi
@Composable
internal fun SetupPager(
    modifier: Modifier,
    pagerState: PagerState,
    pages: List<MyActivitiesTab>,
    coroutineScope: CoroutineScope,
) {
    // Fixes the tab strip at 44dp high with 10dp of top padding. Its width wraps the tabs inside
    // the horizontal padding passed in by MyActivities.
    Column(
        modifier = modifier
            .padding(top = 10.dp)
            .height(44.dp)
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        // Turns reads of currentPage into a flow and collects it as State, starting from the
        // current value. This lets the selected tab recompose when the pager's page changes,
        // whether by swiping or by a tab click.
        val currentPageState = snapshotFlow { pagerState.currentPage }.collectAsState(pagerState.currentPage)
        TabRow(
            selectedTabIndex = currentPageState.value,
            modifier = Modifier.clip(shape = RoundedCornerShape(12.dp)),
            backgroundColor = cementColor(),
            indicator = { tabPositions ->
                CommunityTabIndicator(
                    modifier = Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .zIndex(-1f)
                        .padding(2.dp)
                        .shadow(
                            elevation = 2.dp,
                            shape = RoundedCornerShape(12.dp)
                        )
                )
            },
            divider = {
                /*just remove divider*/
            },
            tabs = {
                pages.forEachIndexed { index, tab ->
                    Tab(
                        selected = (currentPageState.value == index),
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the supplied scope.
                                // The highlight does not switch on click. It switches once
                                // currentPage changes. For example, tapping index 2 while on page
                                // 0 starts the scroll, and the selection moves when currentPage
                                // becomes 2.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier.fillMaxHeight(),
                        selectedContentColor = Color.Black,
                        unselectedContentColor = smokeColor()
                    ) {
                        // Each label comes from the matching MyActivitiesTab, so the order of the
                        // pages list sets the order of the tabs.
                        MyActivitiesTabContent(text = tab.text)
                    }
                }
            }
        )
    }
}

@ExperimentalAnimationApi
@Composable
fun MyActivitiesTabContent(modifier: Modifier = Modifier, text: String) {
    // The modifier passed in is applied to the Text, not to the Row.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = modifier,
            style = IMammaFontStyle.Body1.textStyle
        )
    }
}

@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
private fun SetupPageContent(
    state: PagerState,
    impl: MyActivitiesViewImpl,
) {
    // Reads currentPage during composition, so this block runs again whenever the page changes.
    // The page index is handed to setSelectedActivityFilter before ShowCurrentActivityTab is
    // called, so anything the first call sets is already in place when the second renders.
    impl.setSelectedActivityFilter(state.currentPage)
    impl.ShowCurrentActivityTab()
}

/**
 * Renders the toolbar with a back action that does nothing.
 */
@Composable
fun SetupToolbarPreview() {
    SetupToolbar {}
}

/**
 * The default PagerState holds three pages, one for each of the three default tab labels.
 */
@ExperimentalAnimationApi
@Composable
fun SetupPagerPreview(
    modifier: Modifier = Modifier,
    pagerState: PagerState = PagerState(3),
    pages: List<MyActivitiesTab> = listOf(
        MyActivitiesTab(text = stringResource(R.string.im_my_activities_notifications)),
        MyActivitiesTab(text = stringResource(R.string.im_my_activities_questions)),
        MyActivitiesTab(text = stringResource(R.string.im_my_activities_answers))
    ),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    // Forwards all arguments unchanged, so the preview renders exactly what SetupPager draws on
    // the real screen.
    SetupPager(
        modifier = modifier,
        pagerState = pagerState,
        pages = pages,
        coroutineScope = coroutineScope,
    )
}
