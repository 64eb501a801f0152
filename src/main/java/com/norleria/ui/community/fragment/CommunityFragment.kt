/*
 * Hosts a two-page Compose community screen, with chat and questions, inside a view-binding
 * layout. It routes events from the two page views either to the view model or to bottom-sheet
 * dialogs. Both view implementations are built when the fragment is constructed and attached to
 * the view model's chat and questions components in onViewCreated. Those components are then
 * started, stopped and torn down in step with the fragment's lifecycle. Each bottom sheet is kept
 * in a nullable field that is cleared when the sheet closes, so at most one sheet of each kind is
 * open at a time.
 */
package com.norleria.ui.community.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.viewbinding.ViewBinding
import com.google.accompanist.pager.rememberPagerState
import com.norleria.business.logic.community.CommunityViewModel
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.screens.community.CommunityScreen
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.ui.R
import com.norleria.ui.getChatListTitle
import com.norleria.ui.community.CommunityMain
import com.norleria.ui.community.communityBannedFeedbackDialog
import com.norleria.ui.community.communityLoginFeedbackDialog
import com.norleria.ui.community.communitySilencedFeedbackDialog
import com.norleria.ui.community.questionCategories
import com.norleria.ui.community.questionOrderings
import com.norleria.ui.community.views.CommunityChatViewImpl
import com.norleria.ui.community.views.CommunityQuestionsViewImpl
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import kotlinx.datetime.LocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
class CommunityFragment : AbsFragment<CommunityScreen, CommunityViewModel>() {

    override val layout: Int = R.layout.compose_view
    override val vm: CommunityViewModel by viewModel()

    /**
     * Yields null when _binding is absent or is not a ComposeViewBinding, and in that case
     * setContent quietly does nothing.
     */
    private val composeBinding: ComposeViewBinding? get() = _binding as? ComposeViewBinding

    /**
     * Each dialog field also acts as a guard: non-null means that sheet is showing. Its closed
     * action resets the field to null, so the next request builds a fresh sheet.
     */
    private var loginBottomDialog: ComposeBottomSheetDialog? = null
    private var bannedBottomDialog: ComposeBottomSheetDialog? = null
    private var silencedBottomDialog: ComposeBottomSheetDialog? = null
    private var questionCategoriesDialog: ComposeBottomSheetDialog? = null
    private var questionOrderingsDialog: ComposeBottomSheetDialog? = null

    /**
     * Chat events that need a sheet are handled here, and navigation and error events are passed
     * to the view model. The "more" list gets its screen title from the event's filter through
     * getChatListTitle.
     */
    internal val communityChatView = CommunityChatViewImpl(
        externalEvent = { singleEvent ->
            when (singleEvent) {
                MainChatView.SingleEvent.BannedBottomFeedback -> showBannedBottomFeedback()
                MainChatView.SingleEvent.NeedLoginBottomFeedback -> showLoginBottomFeedback()
                is MainChatView.SingleEvent.GoToChat -> vm.goToChat(singleEvent.chat)
                is MainChatView.SingleEvent.GoToMore -> vm.goToMore(
                    chats = singleEvent.chats,
                    title = resources.getString(singleEvent.filter.getChatListTitle())
                )
                is MainChatView.SingleEvent.SilentError -> vm.showSilentError(
                    error = singleEvent.ktError,
                    message = singleEvent.errorMessage
                )
                else -> {}
            }
        },
        showRules = { vm.goToRules(resources.getString(R.string.im_community_v2_rules_link)) }
    )

    /**
     * Unlike the chat view, every question event goes straight to the view model. This fragment
     * handles only the sheet requests, through method references.
     */
    internal val communityQuestionsView = CommunityQuestionsViewImpl(
        externalEvent = { singleEvent -> vm.handleQuestionsSingleEvent(singleEvent) },
        openCategories = ::showQuestionCategories,
        openOrderings = ::showQuestionOrderings,
        showBannedBottomFeedback = ::showBannedBottomFeedback,
        showLoginBottomFeedback = ::showLoginBottomFeedback,
        showSilencedBottomFeedback = ::showSilencedBottomFeedback,
        showImage = { uri -> vm.showImage(uri) }
    )

    override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are attached here, before onStart, so each component already has its view
        // when it is started.
        vm.chatComponent.onViewCreated(communityChatView)
        vm.questionsComponent.onViewCreated(communityQuestionsView)
    }

    override fun onStart() {
        super.onStart()
        vm.chatComponent.onStart()
        vm.questionsComponent.onStart()
        // This runs on every start and replaces any earlier composition with a new one. Pager and
        // collected state are therefore rebuilt from the view model each time.
        setContent()
    }

    override fun onResume() {
        super.onResume()
        NavBarController.showNavBar()
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()
    }

    override fun onStop() {
        // Components are stopped before super.onStop, which mirrors onStart, where they are
        // started after super.
        vm.chatComponent.onStop()
        vm.questionsComponent.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // For each component, the view is detached before the component is destroyed. Both steps
        // happen in onDestroy, not when the view is destroyed.
        vm.chatComponent.onViewDestroyed()
        vm.questionsComponent.onViewDestroyed()
        vm.chatComponent.onDestroy()
        vm.questionsComponent.onDestroy()
        super.onDestroy()
    }

    @ExperimentalMaterialApi
    private fun setContent() {
        composeBinding?.root?.setContent {
            val coroutineScope = rememberCoroutineScope()

            // Two pages: chat and questions, reopened on the last visited one
            val pagerState = rememberPagerState(
                pageCount = 2,
                initialPage = vm.lastVisitedSection
            )

            // collectAsState recomposes CommunityMain whenever the view model's gender state emits
            // a new value.
            val genderType = vm.getGenderState().collectAsState()

            CommunityMain(
                pagerState = pagerState,
                pages = buildChatTabs(),
                profilePictureUrl = null,
                gender = genderType.value,
                avatarVisible = false,
                activitiesAction = { checkUserAndNavigateToActivities() },
                profileAction = { vm.goToProfile() },
                coroutineScope = coroutineScope,
                chatView = { communityChatView.Chat() },
                questionsView = { communityQuestionsView.Questions() }
            )

            // Reading currentPage in the composition subscribes it to page changes, so each swipe
            // reruns this block and stores the new index: 0 for chat, 1 for questions.
            vm.lastVisitedSection = pagerState.currentPage
        }
    }

    /**
     * The order of this list must match the pager pages: index 0 is chat and index 1 is questions.
     */
    private fun buildChatTabs(): List<ChatTab> = listOf(
        ChatTab(
            text = resources.getString(R.string.im_community_v2_chat),
            selectedIcon = { ChatOverlay() },
            unselectedIcon = { ChatTabLabel() }
        ),
        ChatTab(
            text = resources.getString(R.string.im_community_questions),
            selectedIcon = { QuestionsOverlay() },
            unselectedIcon = { QuestionsTabLabel() }
        )
    )

    /**
     * If the login sheet is already showing, the call does nothing. Repeated prompts from chat,
     * questions or the activities action never stack.
     */
    private fun showLoginBottomFeedback() {
        if (loginBottomDialog == null) {
            loginBottomDialog = communityLoginFeedbackDialog(
                resources = resources,
                signupButtonAction = { vm.goToSignup() },
                loginButtonAction = { vm.goToLogin() }
            ).apply {
                setClosedAction { loginBottomDialog = null }
            }
            // The sheet is shown with childFragmentManager, so it belongs to this fragment rather
            // than to the activity.
            loginBottomDialog?.show(childFragmentManager, null)
        }
    }

    private fun showBannedBottomFeedback() {
        if (bannedBottomDialog == null) {
            bannedBottomDialog = communityBannedFeedbackDialog(
                resources = resources,
                supportButtonAction = {
                    vm.goToSupport(
                        userIdResource = R.string.im_community_v2_support_email_subject_user_id,
                        subjectResource = R.string.im_community_v2_support_subject
                    )
                },
                rulesButtonAction = { vm.goToRules(resources.getString(R.string.im_community_v2_rules_link)) }
            ).apply {
                setClosedAction { bannedBottomDialog = null }
            }
            bannedBottomDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * The until strings are built by hand. Day 5 and month 3 give "5/3/" followed by the year, and
     * hour 9 with minute 7 gives "9:07". Only the minute is zero-padded. A call made while the
     * sheet is open is ignored, along with its new time-out.
     */
    private fun showSilencedBottomFeedback(timeOut: LocalDateTime) {
        if (silencedBottomDialog == null) {
            silencedBottomDialog = communitySilencedFeedbackDialog(
                resources = resources,
                date = "${timeOut.date.dayOfMonth}/" +
                        "${timeOut.date.monthNumber}/" +
                        "${timeOut.date.year}",
                time = "${timeOut.hour}:${timeOut.minute.toString().padStart(2, '0')}",
                supportButtonAction = {
                    vm.goToSupport(
                        userIdResource = R.string.im_community_v2_support_email_subject_user_id,
                        subjectResource = R.string.im_community_v2_support_subject
                    )
                },
                rulesButtonAction = { vm.goToRules(resources.getString(R.string.im_community_v2_rules_link)) }
            ).apply {
                setClosedAction { silencedBottomDialog = null }
            }
            silencedBottomDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * The sheet's callback passes three values, and only the chosen category is forwarded to
     * response. While the sheet is open, later calls are dropped together with their categories
     * and response.
     */
    private fun showQuestionCategories(
        categories: List<MainQnaView.Category>,
        response: (MainQnaView.Category) -> Unit
    ) {
        if (questionCategoriesDialog == null) {
            questionCategoriesDialog = BottomBar.questionCategories(
                bottomBarTitle = resources.getString(R.string.im_questions_filter_by),
                data = categories,
                onItemCheckedChanged = { _, item, _ ->
                    response(item)
                }
            ).apply {
                setClosedAction { questionCategoriesDialog = null }
            }
            questionCategoriesDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Works the same way as showQuestionCategories: the chosen ordering is forwarded, and calls
     * are ignored while the orderings sheet is open.
     */
    private fun showQuestionOrderings(
        orderings: List<MainQnaView.Ordering>,
        response: (MainQnaView.Ordering) -> Unit
    ) {
        if (questionOrderingsDialog == null) {
            questionOrderingsDialog = BottomBar.questionOrderings(
                bottomBarTitle = resources.getString(R.string.im_questions_order_by),
                data = orderings,
                onItemCheckedChanged = { _, item, _ ->
                    response(item)
                }
            ).apply {
                setClosedAction { questionOrderingsDialog = null }
            }
            questionOrderingsDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Called by the activities action in CommunityMain. A logged-out user gets the login sheet
     * instead, unless it is already showing.
     */
    internal fun checkUserAndNavigateToActivities() {
        if (vm.isUserLoggedIn()) {
            vm.goToMyActivities()
        } else {
            showLoginBottomFeedback()
        }
    }
}
