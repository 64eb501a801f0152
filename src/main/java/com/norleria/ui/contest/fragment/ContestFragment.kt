/*
 * Shows the contest screen inside a ComposeView. The fragment builds one ContestViewImpl and
 * connects its callbacks to the injected ContestViewModel, to back navigation, to deep-link
 * intents and to bottom-sheet dialogs. Lifecycle events go to vm.contestComponent in a fixed
 * order: onViewCreated once the view exists, onStart before super.onStart, and onViewDestroyed
 * then onDestroy when the fragment is destroyed. Each resume asks the view to load the contest and
 * switches the window to edge-to-edge drawing with a transparent status bar. Pause switches the
 * window back to fitting the system bars.
 */
package com.norleria.ui.contest.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.ContestViewModel
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.business.screens.ContestScreen
import com.norleria.business.utils.NavigationCommand
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.mvi.ContestIntent
import com.norleria.ui.R
import com.norleria.ui.colorForFeedbackType
import com.norleria.ui.contest.contestPrize
import com.norleria.ui.contest.views.ContestViewImpl
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
@ExperimentalFoundationApi
class ContestFragment : AbsFragment<ContestScreen, ContestViewModel>() {

    override val vm: ContestViewModel by inject()
    private val topBarViewModel: TopBarViewModel by viewModel()

    /**
     * Null when _binding is missing or is not a ComposeViewBinding. In that case onViewCreated
     * builds no contest view.
     */
    private val binding: ComposeViewBinding?
        get() = _binding as? ComposeViewBinding

    override val layout: Int = R.layout.compose_view
    private var contestView: ContestViewImpl? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.root?.let { root ->
                createContestView(root)
            }
        }
    }

    override fun onStart() {
        // The component is started before the base class runs its own onStart.
        vm.contestComponent.onStart()
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        removeRetainedView()

        // Undoes the edge-to-edge setup made in onResume, so the window fits the system bars again
        // while this fragment is not resumed.
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
    }

    override fun onResume() {
        super.onResume()
        // The contest is reloaded on every resume. The safe call does nothing if no view has been
        // built yet.
        contestView?.dispatch(ContestIntent.LoadContest)


        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
    }

    override fun onDestroy() {
        // The component is told its view is gone before it is destroyed itself.
        vm.contestComponent.onViewDestroyed()
        vm.contestComponent.onDestroy()
        super.onDestroy()
    }

    override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

    private fun createContestView(composeView: ComposeView) {
        // Only the first call builds the view, registers the callbacks and hands the view to the
        // component. When the fragment's view is created again, the existing ContestViewImpl is
        // attached to the new ComposeView, so its state and its registration with the component
        // are kept.
        if (contestView == null) {
            contestView =
                ContestViewImpl(
                    view = composeView,
                    topBarViewModel = topBarViewModel,
                    externalEvent = { state, intent ->
                        vm.handleSingleEvent(
                            state,
                            intent
                        )
                    },
                    silentError = { vm.logError(it) },
                    navigateBack = {
                        viewNavigationController?.back(NavigationCommand.Back())
                    },
                    rulesAction = {
                        runCatching {
                            // Any exception from parsing the link or from launching the intent is
                            // caught by runCatching. It is only printed, so a bad link leaves the
                            // screen as it is.
                            Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                                viewNavigationController?.launchIntent(
                                    NavigationCommand.ToIntent(this)
                                )
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                    },
                    prizeAction = { prize ->
                        if (prizeDialog == null) {
                            // Picks the sheet header from the extraction type. For example,
                            // FinalPrize shows the final-prize string, and a prize with no type
                            // gets an empty header.
                            val extractionHeaderType = when (prize.extractionType) {
                                ExtractionType.InstantPrize -> getString(R.string.im_contest_extraction_type_instant_win)
                                ExtractionType.SuperPrize -> getString(R.string.im_contest_extraction_type_super_prize)
                                ExtractionType.FinalPrize -> getString(R.string.im_contest_extraction_type_final_prize)
                                null -> ""
                            }
                            prizeDialog = BottomBar.contestPrize(
                                bottomBarTitle = extractionHeaderType,
                                title = prize.name,
                                description = prize.prizeDescription,
                                galleryImages = prize.galleryImages
                            ).apply {
                                // Clearing the field when the sheet closes lets the next tap open
                                // a new prize sheet. If it stayed set, the null check above would
                                // block every later prize.
                                setClosedAction {
                                    prizeDialog = null
                                }
                            }
                            // The null check above and this fixed tag keep repeated taps from
                            // stacking more than one prize sheet.
                            prizeDialog?.show(childFragmentManager, "main_contest_prize")
                        }
                    },
                    confirmUncheckPrivacy = { uncheckPrivacy, cancel ->
                        BottomBar.showBottomBar(
                            title = getString(R.string.im_contest_uncheck_privacy_title),
                            body = getString(R.string.im_contest_uncheck_privacy_description),
                            primaryButtonText = getString(R.string.im_contest_uncheck_privacy_primary),
                            primaryButtonAction = {
                                cancel()
                                it.dismiss()
                            },
                            secondaryButtonText = getString(R.string.im_contest_uncheck_privacy_secondary),
                            secondaryButtonAction = {
                                uncheckPrivacy()
                                it.dismiss()
                            }
                        ).show(childFragmentManager, null)
                    },
                    colorForFeedbackType =
                    { type ->
                        type.colorForFeedbackType(resources)

                    },
                    deniedExtraction = {
                        BottomBar.showBottomBar(
                            title = getString(R.string.im_contest_extraction_denied_title),
                            body = getString(R.string.im_contest_extraction_denied_description),
                            primaryButtonText = getString(R.string.im_contest_extraction_denied_ok),
                            primaryButtonAction = {
                                it.dismiss()
                            }
                        ).show(childFragmentManager, null)
                    }
                )

            vm.apply {
                // The login outcomes reported by the view model are passed on to the view. If the
                // view is null at that point, they are dropped.
                loginSuccess = {
                    contestView?.autoLoginSuccess()
                }
                loginFailure = {
                    contestView?.autoLoginFailure(errorMessage = it)
                }
            }
            contestView?.let {
                // Registers the view with the component once, right after it is built. This
                // happens before onStart forwards its start call to the component.
                vm.contestComponent.onViewCreated(view = it)
            }

        } else {
            // Reuses the kept view instance and only attaches it to the newly inflated
            // ComposeView.
            contestView?.initWithCompose(composeView = composeView)
        }
    }

    /**
     * Holds the prize sheet that is currently open, or null when none is showing. It is set when a
     * sheet opens and cleared by that sheet's close action.
     */
    var prizeDialog: ComposeBottomSheetDialog? = null
}
