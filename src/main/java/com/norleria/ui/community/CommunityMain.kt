/*
 * Builds the community screen: a toolbar with an activities button and an optional avatar, a tab
 * row bound to a pager state, and a content area that swaps between a chat view and a questions
 * view. CommunityMain stacks these inside a Scaffold. SetupPager and SetupPageContent both read
 * the same PagerState, so a tab click that scrolls the pager also changes which view is shown. Tab
 * clicks launch animateScrollToPage on the caller's coroutine scope. The functions named as
 * previews call these pieces with fixed sample values and log their clicks.
 */
package com.norleria.ui.community

import android.util.Log
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.bottomNavigationBarHeight
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.tab.Tab
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import com.norleria.ui.community.fragment.ChatTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pages list and the chatView/questionsView pair must line up. Tab index 0 shows chatView and
 * index 1 shows questionsView, and any further tab shows no content. The toolbar and tab row share
 * one padded column, while the page content sits outside it, so each page applies its own
 * horizontal padding.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun CommunityMain(pagerState: PagerState,
                  pages: List<ChatTab>,
                  profilePictureUrl: String?,
                  gender: GenderType,
                  avatarVisible: Boolean = true,
                  activitiesAction: () -> Unit,
                  profileAction: () -> Unit,
                  coroutineScope: CoroutineScope,
                  chatView: @Composable () -> Unit,
                  questionsView: @Composable () -> Unit,) {
    Scaffold(modifier = Modifier.fillMaxSize(), backgroundColor = Color.White, content = {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Each tab page has padding as follows
            Column(
                modifier = Modifier
                    .padding(horizontal = viewContentHorizontalPadding)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CommunityToolbar(profilePictureUrl = profilePictureUrl,
                    gender = gender,
                    avatarVisible = avatarVisible,
                    activitiesAction = activitiesAction,
                    profileAction = profileAction)
                SetupPager(modifier = Modifier,
                    pagerState = pagerState,
                    pages = pages,
                    coroutineScope = coroutineScope)
            }
            // Fixed 20dp gap between the tab row and the page content.
            Spacer(modifier = Modifier.height(20.dp))
            // Reserves bottomNavigationBarHeight below the content, so the page content ends that
            // far above the bottom of the Scaffold.
            Box(modifier = Modifier.padding(bottom = bottomNavigationBarHeight)) {
                SetupPageContent(state = pagerState,
                    chatView = chatView,
                    questionsView = questionsView)
            }
        }
    })
}

/**
 * Sample toolbar with the avatar shown and an empty picture URL; both clicks only write
 * error-level log lines under the same tag.
 */
@Composable
private fun CommunityToolbarWithAvatarPreview() {
    CommunityToolbar(activitiesAction = {
        Log.e("TEST!!!", "CommunityToolbarWithAvatarPreview: activitiesAction")
    }, profileAction = {
        Log.e("TEST!!!", "CommunityToolbarWithAvatarPreview: profileAction")
    }, gender = GenderType.Female, profilePictureUrl = "", avatarVisible = true)
}

/**
 * Same sample as above with avatarVisible false, so only the activities icon appears in the action
 * row.
 */
@Composable
private fun CommunityToolbarWithoutAvatarPreview() {
    CommunityToolbar(activitiesAction = {
        Log.e("TEST!!!", "CommunityToolbarWithoutAvatarPreview: activitiesAction")
    }, profileAction = {
        Log.e("TEST!!!", "CommunityToolbarWithoutAvatarPreview: profileAction")
    }, gender = GenderType.Female, profilePictureUrl = "", avatarVisible = false)
}

/**
 * A null profilePictureUrl is passed to Avatar as an empty string. When avatarVisible is false,
 * both the 15dp spacer and the avatar are dropped, leaving the activities button alone at the
 * right end.
 */
@Composable
private fun CommunityToolbar(profilePictureUrl: String?,
                             gender: GenderType,
                             avatarVisible: Boolean = true,
                             activitiesAction: () -> Unit,
                             profileAction: () -> Unit) {
    Toolbar(modifier = Modifier,
        title = {
            BasicTextView(text = stringResource(id = R.string.im_tab_community_label))
        },
        actions = {
            val iconSize = 36.dp
            Row(modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Button and icon both use 36dp, the same size the avatar gets, so the two action
                // items match in size.
                IconButton(onClick = activitiesAction, modifier = Modifier.size(iconSize)) {
                    Icon(
                        modifier = Modifier
                            .size(36.dp),
                        painter = painterResource(id = R.drawable.ic_donut_small_24),
                        contentDescription = null
                    )
                }
                if (avatarVisible) {
                    Spacer(modifier = Modifier.width(15.dp))
                    // The colour hex string is passed to Avatar unchanged, and a tap on the avatar
                    // calls profileAction.
                    Avatar(size = iconSize,
                        imageUrl = profilePictureUrl ?: "",
                        gender = gender,
                        colorHex = "#E63271",
                        clickAction = profileAction)
                }
            }
        })
}

/**
 * Draws a 44dp-high tab row, 20dp below the toolbar. The position of each ChatTab in pages is the
 * page index its tab scrolls to, so the order of pages must match the pager's page order.
 */
@ExperimentalAnimationApi
@Composable
fun SetupPager(modifier: Modifier,
               pagerState: PagerState,
               pages: List<ChatTab>,
               coroutineScope: CoroutineScope) {
    Column(
        modifier = modifier
            .padding(top = 20.dp)
            .height(44.dp)
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // snapshotFlow turns the pager's currentPage into a flow. Seeding collectAsState with the
        // current value gives the first frame a valid selectedTabIndex before anything is
        // collected.
        val currentPageState = snapshotFlow { pagerState.currentPage }.collectAsState(initial = pagerState.currentPage)
        // The indicator is a white rounded box that pagerTabIndicatorOffset moves along with the
        // pager's scroll. zIndex(-1f) draws it beneath the tab labels, and the 2dp padding insets
        // it inside the rounded row background. An empty divider removes the row's default bottom
        // line.
        TabRow(
            selectedTabIndex = currentPageState.value,
            modifier = Modifier.clip(RoundedCornerShape(12.dp)),
            backgroundColor = lunarColor(),
            indicator = { tabPositions ->
                CommunityTabIndicator(
                    modifier = Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .zIndex(-1f)
                        .padding(2.dp)
                        .shadow(elevation = 2.dp, shape = RoundedCornerShape(12.dp))
                )
            },
            divider = {}) {
            // Each tab click launches animateScrollToPage(index) in the given scope, because that
            // call suspends and cannot run directly in an onClick. The selected flag and the icon
            // choice both compare against the collected page state.
            pages.forEachIndexed { index, page ->
                Tab(modifier = Modifier.fillMaxHeight(),
                    selected = currentPageState.value == index,
                    onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    selectedContentColor = Color.Black,
                    unselectedContentColor = smokeColor(),
                    content = {
                        CommunityTabContent(
                            isSelected = currentPageState.value == index,
                            text = page.text,
                            selectedIcon = page.selectedIcon,
                            unselectedIcon = page.unselectedIcon,
                        )
                    })
            }
        }
    }
}

@Composable
private fun CommunityIndicatorPreview() {
    CommunityTabIndicator()
}

/**
 * Fills its bounds with selectedColor clipped to shape, and reacts to clicks with a bounded
 * ripple. The interaction source is remembered, so the same instance is kept across
 * recompositions. With the default empty action, a click shows only the ripple.
 */
@Composable
fun CommunityTabIndicator(modifier: Modifier = Modifier,
                          shape: Shape = RoundedCornerShape(8.dp),
                          selectedColor: Color = Color.White,
                          action: () -> Unit = {}) {
    val source = remember {
        MutableInteractionSource()
    }
    Box(modifier = modifier
        .fillMaxSize()
        .background(selectedColor, shape)
        .clickable(interactionSource = source,
            indication = ripple(bounded = true),
            onClick = {
                action()
            }))
}

/**
 * The defaults build a two-page PagerState and two ChatTabs, chat then questions, in the order
 * SetupPageContent expects. Each tab's selected and unselected icons use the same drawable, so in
 * this sample the icon does not change when a tab is selected. A scope from rememberCoroutineScope
 * lets the tab clicks launch scrolls.
 */
@ExperimentalAnimationApi
@Composable
fun SetupPagerPreview(modifier: Modifier = Modifier,
                      pagerState: PagerState = PagerState(pageCount = 2),
                      pages: List<ChatTab> = listOf(
                          ChatTab(text = stringResource(id = R.string.im_community_v2_chat),
                              selectedIcon = {
                                  Icon(painter = painterResource(id = R.drawable.ic_chat_24), contentDescription = null)
                              },
                              unselectedIcon = {
                                  Icon(painter = painterResource(id = R.drawable.ic_chat_24), contentDescription = null)
                              }),
                          ChatTab(text = stringResource(id = R.string.im_community_questions),
                              selectedIcon = {
                                  Icon(painter = painterResource(id = R.drawable.ic_questions_24), contentDescription = null)
                              },
                              unselectedIcon = {
                                  Icon(painter = painterResource(id = R.drawable.ic_questions_24), contentDescription = null)
                              }),
                      ),
                      coroutineScope: CoroutineScope = rememberCoroutineScope()) {
    SetupPager(modifier = modifier,
        pagerState = pagerState,
        pages = pages,
        coroutineScope = coroutineScope)
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
private fun SetupPageContent(state: PagerState,
                             chatView: @Composable () -> Unit,
                             questionsView: @Composable () -> Unit) {
    // Picks the content from currentPage alone, so the view switches outright when the page
    // changes. There is no horizontal pager here, and the content cannot be dragged between pages.
    when (state.currentPage) {
        0 -> {
            chatView()
        }
        1 -> {
            questionsView()
        }
    }
}

@ExperimentalAnimationApi
@Composable
fun CommunityTabContent(isSelected: Boolean,
                        text: String,
                        selectedIcon: @Composable () -> Unit,
                        unselectedIcon: @Composable () -> Unit) {
    Row(modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // isSelected picks which icon composable runs. The label follows it with a 6dp gap and
        // uses the Body1 text style in both states.
        if (isSelected) {
            selectedIcon()
        } else {
            unselectedIcon()
        }
        Text(text = text, modifier = Modifier.padding(start = 6.dp), style = IMammaFontStyle.Body1.textStyle)
    }
}
