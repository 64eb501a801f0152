/*
 * Hosts the my-activities screen as a fragment that draws edge to edge and renders its UI with
 * Compose inside the inflated compose_view layout. One view object, MyActivitiesViewImpl, sends
 * one-off events to the view model and calls back into the fragment to open the login or banned
 * bottom sheets. The lifecycle drives the view model's community component. The component receives
 * the view in onViewCreated and is started in onStart before content is set. Each resume asks for
 * first data, and onDestroy tears the component down and restores window fitting.
 */
package com.norleria.ui.my_activities.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ViewWindowInsetObserver
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.norleria.business.logic.my_activities.MyActivitiesViewModel
import com.norleria.business.screens.my_activities.MyActivitiesScreen
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.community.activity.models.CommunityActivityView
import com.norleria.ui.R
import com.norleria.ui.community.communityBannedFeedbackDialog
import com.norleria.ui.community.communityLoginFeedbackDialog
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.my_activities.MyActivities
import com.norleria.ui.my_activities.views.MyActivitiesViewImpl

import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
@ExperimentalFoundationApi
class MyActivitiesFragment : AbsFragment<MyActivitiesScreen, MyActivitiesViewModel>() {

  private val myActivitiesViewModel: MyActivitiesViewModel by viewModel()
  override val vm: MyActivitiesViewModel
    get() = myActivitiesViewModel

  override val layout: Int
    get() = R.layout.compose_view

  override fun bind(view: View): ViewBinding {
    return ComposeViewBinding.bind(view)
  }

  private val binding: ComposeViewBinding?
    get() {
      // The as? cast gives null when the base binding is missing or of another type, and
      // setContent then does nothing.
      return _binding as? ComposeViewBinding
    }

  /**
   * The view is built once per fragment instance, so it outlives each fragment view. The event
   * lambda reads vm only when an event arrives.
   */
  private val myActivitiesView: MyActivitiesViewImpl =
    MyActivitiesViewImpl({ singleEvent -> vm.handleSingleEvent(singleEvent) },
      ::showBannedBottomFeedback,
      ::showLoginBottomFeedback)

  /**
   * Each field holds its dialog only while that dialog is open. The closed action resets it to
   * null, which lets the same sheet be shown again later.
   */
  private var loginBottomDialog: ComposeBottomSheetDialog? = null
  private var bannedBottomDialog: ComposeBottomSheetDialog? = null

  private var insetsObserver: ViewWindowInsetObserver? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val fragmentView = super.onCreateView(inflater, container, savedInstanceState)
    // Makes the status bar transparent with dark icons and lets content draw behind the system
    // bars. The insets observer in setContent then passes the inset sizes to Compose.
    activity?.window?.apply {
      statusBarColor = Color.TRANSPARENT
      WindowCompat.setDecorFitsSystemWindows(this, false)
      fragmentView?.let { view ->
        WindowCompat.getInsetsController(this, view)?.isAppearanceLightStatusBars = true
      }
    }
    return fragmentView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    vm.communityActivityComponent.onViewCreated(myActivitiesView)
  }

  @ExperimentalMaterialApi
  override fun onStart() {
    super.onStart()
    vm.communityActivityComponent.onStart()
    // Content is rebuilt on every start, so returning from the background composes a fresh pager
    // state from the currently selected filter.
    setContent()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first, so data is requested again each time the screen
    // returns.
    myActivitiesView.dispatch(CommunityActivityView.Intent.LoadFirstData)
  }

  override fun onPause() {
    super.onPause()
    removeRetainedView()
  }

  override fun onStop() {
    super.onStop()
    insetsObserver?.stop()
    insetsObserver = null
  }

  override fun onDestroy() {
    // The view is detached from the component before the component is destroyed. Decor fitting is
    // then switched back on so the shared activity window lays out inside the system bars again.
    vm.communityActivityComponent.onViewDestroyed()
    vm.communityActivityComponent.onDestroy()
    activity?.window?.apply {
      WindowCompat.setDecorFitsSystemWindows(this, true)
    }
    super.onDestroy()
  }

  @ExperimentalMaterialApi
  private fun setContent() {
    binding?.root?.apply {
      ViewWindowInsetObserver(this)
        .also { insetsObserver = it }
        .start()
        .let { windowInsets ->
          setContent {
            val scope = rememberCoroutineScope()
            // The filter's ordinal is used directly as the page index, so the filter order must
            // match the tab order. For example, ordinal 2 opens the third tab, answers, and
            // pageCount 3 must equal the number of tabs.
            val pagerState: PagerState =
              rememberPagerState(
                pageCount = 3,
                initialPage = myActivitiesView.state.value.activityFilterSelected.ordinal
              )
            // Exposes the observed insets through LocalWindowInsets to every composable inside
            // MyActivities.
            CompositionLocalProvider(
              LocalWindowInsets provides windowInsets
            ) {
              MyActivities(
                pagerState = pagerState,
                pages = buildMyActivitiesTabs(),
                coroutineScope = scope,
                myActivitiesView = myActivitiesView,
                onBack = { vm.goBack() }
              )
            }
          }
        }
    }
  }

  /**
   * The list order fixes the page indexes: 0 is notifications, 1 is questions and 2 is answers.
   */
  fun buildMyActivitiesTabs(): List<MyActivitiesTab> {
    return listOf(
      MyActivitiesTab(resources.getString(R.string.im_my_activities_notifications)),
      MyActivitiesTab(resources.getString(R.string.im_my_activities_questions)),
      MyActivitiesTab(resources.getString(R.string.im_my_activities_answers)),
    )
  }

  private fun showLoginBottomFeedback() {
    // The null check stops a second login sheet from stacking when the callback fires while one is
    // already open.
    if (loginBottomDialog == null) {
      loginBottomDialog = communityLoginFeedbackDialog(
        resources = resources,
        signupButtonAction = vm::goToSignup,
        loginButtonAction = vm::goToLogin
      )
      loginBottomDialog?.setClosedAction { loginBottomDialog = null }
      loginBottomDialog?.show(childFragmentManager, null)
    }
  }

  private fun showBannedBottomFeedback() {
    // Uses the same single-open guard as the login sheet. The rules link string is resolved only
    // when rules is clicked.
    if (bannedBottomDialog == null) {
      bannedBottomDialog = communityBannedFeedbackDialog(
        resources = resources,
        supportButtonAction = {
          vm.goToSupport(
            userIdResource = R.string.im_community_v2_support_email_subject_user_id,
            subjectResource = R.string.im_community_v2_support_subject,
          )
        },
        rulesButtonAction = { vm.goToRules(uri = resources.getString(R.string.im_community_v2_rules_link)) },
      )
      bannedBottomDialog?.setClosedAction { bannedBottomDialog = null }
      bannedBottomDialog?.show(childFragmentManager, null)
    }
  }

}
