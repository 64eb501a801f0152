/*
 * Runs the splash screen in full-screen mode and connects the view model's callbacks to the views.
 * onStart hides the system UI, sets up the ad view according to vm.firstRun(), then registers
 * three callbacks that the view model calls later. A space name change loads into the ad view.
 * Closing disables ad clicks and plays the closing animation. Completion moves on with vm.next()
 * and restores the system UI.
 */
package com.norleria.ui.fragments.starter

import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import com.norleria.business.logic.starter.SplashViewModel
import com.norleria.business.screens.starter.SplashScreen
import com.norleria.models.EspressoIdlingResource
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import kotlinx.android.synthetic.main.fragment_splash.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Splash screen. On the first run it fades in the splash ad view and fades out the logo
 * right away; otherwise it waits for the ad to load before doing so.
 */
class SplashFragment: AbsFragment<SplashScreen, SplashViewModel>() {

    override val vm: SplashViewModel by viewModel()

    override val layout = R.layout.fragment_splash

    private var idlingCounted = false

    override fun onStart() {
        super.onStart()

        // Paired with the decrement in onDestroy, so the fragment counts as busy from start until
        // destruction.
        if (!idlingCounted) {
            idlingCounted = true
            EspressoIdlingResource.increment()
        }

        hideSystemUI()

        if (vm.firstRun()) {
            vm.count()

            iv_splash_ad?.animate()?.setDuration(500L)?.alpha(1.0f)?.start()
            iv_splash_imamma?.animate()?.setDuration(500L)?.alpha(0.0f)?.start()
        } else {
            vm.count()

            // The load callback is not assumed to run on the main thread, so view work is posted
            // through runOnUiThread, and completion is reported before the swap animation starts.
            iv_splash_ad?.loadAction = {
                activity?.runOnUiThread {
                    vm.completed()
                    // swap the logo for the loaded ad
                    iv_splash_ad?.animate()?.setDuration(500L)?.alpha(1.0f)?.start()
                    iv_splash_imamma?.animate()?.setDuration(500L)?.alpha(0.0f)?.start()
                }
            }

            // A failed load still reports completion, so the view model finishes the splash even
            // when no ad is shown.
            iv_splash_ad?.errorAction = {
                vm.completed()
            }

            // Starts invisible so that the fade-in in the load action is what reveals it.
            iv_splash_ad?.alpha = 0.0f
            iv_splash_ad?.roundCorners = false
            iv_splash_ad?.clickAction = { ad ->
                vm.ad(ad)
            }
        }

        vm.spaceNameChanged = { spaceName ->
            activity?.runOnUiThread {
                iv_splash_ad?.loadSpaceName(spaceName)
            }
        }

        vm.closeSplashAction = {
            // reset click action on splash ad view and run the closing animation
            activity?.runOnUiThread {
                // An empty handler replaces the one that forwarded taps to vm.ad, so the ad cannot
                // be opened while the splash closes.
                iv_splash_ad?.clickAction = {
                }

                lav_splash?.playAnimation()
            }
        }

        vm.splashCompletedAction = {
            activity?.runOnUiThread {
                vm.next()
                // return system UI
                showSystemUI()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Restores the status bar even if the view is torn down before splashCompletedAction runs.
        showSystemUI()
    }

    override fun onDestroy() {
        super.onDestroy()

        EspressoIdlingResource.decrement()
    }

    private fun hideSystemUI(){
        activity?.window?.addFlags(FLAG_FULLSCREEN)
    }

    fun showSystemUI() {
        activity?.window?.clearFlags(FLAG_FULLSCREEN)
    }
}
