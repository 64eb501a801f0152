/*
 * Hosts the dashboard screen: a scroll view whose rows are built by an adapter from the view
 * model's dashboard list, with a header bar, a Compose mode switch and a loading overlay. In
 * onStart the fragment assigns its handlers to the view model's callback properties, and the view
 * model drives the UI by invoking them; several of them post their work to the UI thread. Scroll
 * events update a MutableStateFlow that the switch composable collects, and they also drive the
 * header and the visibility checks on trackable rows. Starting to load shows the overlay and arms
 * a 10-second Timer that reports the ads sync as completed if loading has not ended by then.
 * Bottom sheet dialogs are kept in nullable fields so that only one of each kind is shown at a
 * time.
 */
package com.norleria.ui.fragments.dashboard

import android.animation.Animator
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.norleria.ads.AdsSyncCompleted
import com.norleria.business.logic.dashboard.DashboardViewModel
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.carosello.findTrackableView
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates
import com.norleria.imamma.tools.models.business.Child
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.models.enums.UserStatus
import com.norleria.ui.R
import com.norleria.ui.adapters.dashboard.DashboardV2ItemListAdapter
import com.norleria.ui.dashboard.pregnancyToBaby
import com.norleria.ui.databinding.FragmentDashboardv2Binding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.profile.BottomFamilyComponentOptions
import com.norleria.ui.profile.bottomModifyFamilyComponent
import com.norleria.ui.resources.UserStatusResources
import com.norleria.ui.switch_.Switch
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.styling.customColorStatusBar
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

@ExperimentalAnimationApi
class DashboardFragment :
    AbsFragment<DashboardScreen, DashboardViewModel>(),
    View.OnScrollChangeListener {

    override val vm: DashboardViewModel by viewModel()
    /**
     * Latest vertical scroll offset of svDashboard, written in onScrollChange and collected as
     * Compose state by the switch built in addSwitch.
     */
    private val scrollY = MutableStateFlow(0)
    override val layout: Int = R.layout.fragment_dashboardv2
    /**
     * Non-null while the modify-child sheet is showing; showModifyChildDialog creates no second
     * sheet while it is set.
     */
    private var bottomModifyChildDialog: ComposeBottomSheetDialog? = null

    /**
     * Null when _binding is null or is not a FragmentDashboardv2Binding, so every view access
     * below goes through safe calls and does nothing in that case.
     */
    private val binding: FragmentDashboardv2Binding?
        get() = _binding as? FragmentDashboardv2Binding
    /**
     * Timeout timer armed by startTimeoutLoading, cancelled when loading ends, and cleared in
     * onPause.
     */
    var timer: Timer? = null
    private var pregnancyToBabyBottomDialog: ComposeBottomSheetDialog? = null

    // Reports the ads sync as completed when the loading timeout expires
    private fun getTimerTask(): TimerTask {
        // run executes on the Timer's own background thread, not on the UI thread.
        return object : TimerTask() {
            override fun run() {
                vm.adsSyncCompleted(AdsSyncCompleted)
            }
        }
    }

    /**
     * Created lazily on the first dashboard update, because it needs the binding's llRoot.
     */
    private var adapter: DashboardV2ItemListAdapter? = null
    /**
     * Last list received from the view model, fed back into the adapter on every onResume.
     */
    private var lastDashboard: List<DashboardV2Element> = listOf()
    override fun onStart() {
        super.onStart()
        // Uses the header's current color when the binding exists, otherwise falls back to
        // im_gray_98.
        appCompatActivity.customColorStatusBar(color = binding?.hbDashboard?.currentColor
                ?: ResourcesCompat.getColor(resources, R.color.im_gray_98, null))
        // The view model calls these lambdas to push changes; they are reassigned on every start
        // and each one captures this fragment.
        vm.loadAction = { onLoading(it) }
        vm.blogArticleClosedAction = { onBlogArticleClosed(it) }
        vm.dashboardChanged = { onDashboardChange(it) }
        vm.openRegisterMenstruationDialog = { openRegisterMenstruationDialog() }
        vm.openPregnancyToBabyDialog = { openPregnancyToBabyDialog() }
        vm.modifyBabyDialog = { showModifyChildDialog(it) }
        vm.avatarUrl = { onAvatarChange(it) }
        vm.userStatusChanged = { onUserStateChange(it) }
        vm.privacyPolicyChanged = { onPolicyUpdated(it) }
        vm.scrollToTop = {
            binding?.svDashboard?.smoothScrollTo(0, 0)
        }
        binding?.svDashboard?.setOnScrollChangeListener(this)
        binding?.hbDashboard?.profileAction { vm.profile() }
    }

    override fun onResume() {
        super.onResume()
        // The navigation flow is collected from onStart on, so the link's command is not dropped.
        handleDynamicLinks()
        // Feeds the cached list back in so the rows match the latest dashboard; this does nothing
        // before the adapter exists.
        adapter?.input(lastDashboard)
        addSwitch()
        binding?.hbDashboard?.visibility = View.GONE
        NavBarController.showNavBar()
        // Clears the overlay's Compose content; its visibility and alpha are handled separately by
        // onLoading.
        binding?.dashboardLoading?.disposeComposition()
        binding?.dashboardLoading?.setContent { }
    }

    @OptIn(ExperimentalAnimationApi::class)
    private fun addSwitch() {
        // Drops the previous composition before setting new content, so each resume builds the
        // switch in a fresh composition.
        binding?.switchDashboard?.disposeComposition()
        binding?.switchDashboard?.setContent {
            // AppModeSwitch.initialModel() is the value shown until the flow emits.
            val models by vm.appModeSwitchWrapper.models.collectAsState(AppModeSwitch.initialModel())
            val scrollY by scrollY.collectAsState()
            // Name of the first selected entry, or empty text when no entry is selected.
            val currentSeletedName =
                models.switchList.firstOrNull { it.isSelected }?.name
            Switch(
                title = currentSeletedName.orEmpty(),
                model = models,
                onSwitchClicked = {
                    vm.dispatchOnAppModeSwitch(
                        if (it) AppModeSwitch.Intent.Close else AppModeSwitch.Intent.Open
                    )
                },
                onUserSelected = { vm.dispatchOnAppModeSwitch(AppModeSwitch.Intent.SelectIndex(it)) },
                onAddBabySelected = { vm.dispatchOnAppModeSwitch(AppModeSwitch.Intent.AddChild) },
                onToolbarSize = { offset ->
                    val padding = (
                        50 * resources.displayMetrics.density
                        ).toInt()
                    binding?.svDashboard?.setPadding(0, offset, 0, padding)
                },
                scrollY = scrollY
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Starts the overlay fade and cancels the timer, so the timeout task cannot fire while the
        // fragment is paused.
        onLoading(false)
        timer?.cancel()
        timer?.purge()
        // Nulled here, so the next start of loading creates a fresh Timer.
        timer = null
    }

    private fun onUserStateChange(user: UserStatus) {
        // The view model may call this from a background thread, so the header update is posted to
        // the UI thread.
        activity?.runOnUiThread {
            val resources = UserStatusResources.fromType(user)
            binding?.hbDashboard?.titleRes(resources.resource)
        }
    }

    override fun bind(view: View): ViewBinding {
        return FragmentDashboardv2Binding.bind(view)
    }

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        v?.let { scrollContainer ->
            this.scrollY.value = scrollY
            binding?.hbDashboard?.onScrollChange(scrollContainer, scrollX, scrollY, oldScrollX, oldScrollY)
            // Checks each direct child of llRoot for a trackable view and has it evaluate its
            // visibility against the scroll container.
            binding?.llRoot?.children?.forEach {
                it.findTrackableView()?.let { trackableView ->
                    trackableView.checkVisibilityFor(scrollContainer, it)
                }
            }
        }
    }

    private fun onAvatarChange(avatarUrl: String) {
        // A blank url, whether empty or whitespace only, falls back to the placeholder drawable;
        // image receives either a resource id or the url string.
        val target = if (avatarUrl.isBlank()) {
            R.drawable.ic_avatar_female_placeholder
        } else {
            avatarUrl
        }
        binding?.hbDashboard?.image(target)
    }

    private fun onLoading(loading: Boolean) {
        activity?.runOnUiThread {
            // When true, the overlay becomes fully opaque and the timeout is armed; when false, it
            // fades to transparent over 1 second, is set to GONE when the animation ends, and the
            // timer is cancelled.
            if (loading) {
                binding?.dashboardLoading?.animate()?.cancel()
                binding?.dashboardLoading?.visibility = View.VISIBLE
                binding?.dashboardLoading?.alpha = 1f
                startTimeoutLoading()
            } else {
                binding?.dashboardLoading?.animate()?.alpha(
                    0f
                )?.setDuration(1000)?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding?.dashboardLoading?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // Cancels the timer without nulling the field; startTimeoutLoading replaces it on
                // the next load anyway.
                timer?.cancel()
                timer?.purge()
            }
        }
    }

    /**
     * A cancelled Timer cannot accept new tasks, so each start cancels the old one and creates a
     * new Timer, leaving only one timeout pending; after 10000 ms the task reports the ads sync as
     * completed.
     */
    fun startTimeoutLoading() {
        timer?.cancel()
        timer?.purge()
        timer = Timer()
        timer?.schedule(
            getTimerTask(),
            10000L
        )
    }

    private fun onBlogArticleClosed(position: Int) {
        // Refreshes the row at the given position.
        adapter?.update(position)
    }

    private fun onDashboardChange(dashboard: List<DashboardV2Element>) {
        activity?.runOnUiThread {
            // The list is cached even when the binding is null, so onResume can still feed it to
            // the adapter later.
            lastDashboard = dashboard
            binding?.let { notNullBinding ->
                if (adapter == null) {
                    adapter = DashboardV2ItemListAdapter(
                        root = notNullBinding.llRoot,
                        nativeLogicProvider = vm.nativeLogicProvider,
                        actions = vm
                    )
                    // init runs once, only for the newly created adapter.
                    adapter?.init()
                }
                adapter?.input(dashboard)
            }
        }
    }

    private fun onPolicyUpdated(policyUpdated: PolicyUpdates) {
        activity?.runOnUiThread {
            // requireContext throws if the fragment has been detached by the time the posted block
            // runs.
            ImDialogs.privacyUpdated(
                context = requireContext(),
                fragmentManager = childFragmentManager,
                policyUpdates = policyUpdated,
                click = {
                    vm.openBrowser(it)
                }
            )
        }
    }

    private fun openRegisterMenstruationDialog() {
        // The value the dialog passes to action is forwarded to vm.registerMenstruation.
        ImDialogs.menstruationDate(
            context = context,
            result = {
                vm.registerMenstruation(it)
            }
        )
    }

    private fun openPregnancyToBabyDialog() {
        // Repeated requests are ignored while a sheet is already showing.
        if (pregnancyToBabyBottomDialog == null) {
            pregnancyToBabyBottomDialog = BottomBar.pregnancyToBaby(
                title = resources.getString(R.string.im_baby_mode_to_baby_bottom_title),
                primaryButtonAction = {
                    pregnancyToBabyBottomDialog?.dismiss()
                    vm.babyMode()
                },
                secondaryButtonAction = {
                    pregnancyToBabyBottomDialog?.dismiss()
                    pregnancyToBabyBottomDialog = null
                }
            )
            pregnancyToBabyBottomDialog?.setClosedAction {
                pregnancyToBabyBottomDialog = null
            }
            pregnancyToBabyBottomDialog?.show(childFragmentManager, null)
        }
    }

    private fun showModifyChildDialog(child: Child) {
        // Uses the same single-instance guard as the pregnancy sheet.
        if (bottomModifyChildDialog == null) {
            bottomModifyChildDialog = BottomBar.bottomModifyFamilyComponent(
                title = resources.getString(R.string.im_question_actions_title),
                onItemSelected = { _, option, _ ->
                    when (option) {
                        BottomFamilyComponentOptions.EDIT -> {
                            bottomModifyChildDialog?.dismiss()
                            bottomModifyChildDialog = null
                            vm.editChild(child)
                        }
                        else -> {}
                    }
                }
            )
            bottomModifyChildDialog?.setClosedAction {
                bottomModifyChildDialog = null
            }
            bottomModifyChildDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Passes the host activity's intent to the view model once: the intent is marked when passed.
     */
    private fun handleDynamicLinks() {
        activity?.intent?.takeUnless { it.hasExtra(LINK_PASSED) }
            ?.putExtra(LINK_PASSED, true)?.let(vm::handleDeepLinks)
    }
}

private const val LINK_PASSED = "dashboard_link_passed"
