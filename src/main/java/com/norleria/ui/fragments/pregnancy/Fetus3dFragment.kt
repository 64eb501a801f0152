/*
 * Shows a full-screen 3D fetus view. When the view model's load action supplies a file path, week
 * and twins flag, one of two 3D viewer fragments is built and added as a child into R.id.fl_3d,
 * and Utils.isGL2() decides which one. Both viewers report back through loaded(), which marks the
 * view model as loaded and hides the loading overlay. The O3DFragment viewer reports through the
 * ObCallback onRender hook, and the LibFetusFragment viewer through its loaded action. Sound
 * follows resume and pause, but only for the O3DFragment viewer and only after loading.
 */
package com.norleria.ui.fragments.pregnancy

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.norleria.business.logic.pregnancy.Fetus3dViewModel
import com.norleria.business.screens.pregnancy.Fetus3dScreen
import com.norleria.data.Utils
import com.norleria.f3d.LibFetusFragment
import com.norleria.im3d.O3DFragment
import com.norleria.im3d.ObCallback
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class Fetus3dFragment : AbsFragment<Fetus3dScreen, Fetus3dViewModel>(), ObCallback {
    override val vm: Fetus3dViewModel by viewModel()
    override val layout: Int = R.layout.fragment_fetus_3d

    override fun onScreenshotTaken() {

    }

    /**
     * Holds the single child 3D viewer. It stays null until the load action runs, or until onStart
     * finds the O3DFragment viewer restored with this screen after a recreation, and once it is
     * set, a repeated load action cannot add a second viewer.
     */
    private var fragment3d: Fragment? = null
    override fun onStart() {
        super.onStart()
        if (fragment3d == null) fragment3d = childFragmentManager.findFragmentByTag("o3d") as? O3DFragment
        // The body is posted with runOnUiThread, so the child transaction and the fragment3d
        // update happen on the UI thread whichever thread calls the action.
        vm.loadObjectAction = { filePath, week, twins ->
            activity?.runOnUiThread {
                if (fragment3d == null) {
                    fragment3d = if (Utils.isGL2())
                        createOld3dFragment(filePath)
                    else
                        createNew3dFragment(filePath, week, twins)
                    fragment3d?.let { fragment ->
                        childFragmentManager.beginTransaction().apply {
                            add(R.id.fl_3d, fragment, "o3d")
                            // commitAllowingStateLoss lets the add go through even if loading
                            // finishes after the fragment's state has been saved.
                            commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

        view!!.findViewById<AppCompatImageView>(R.id.ib_close).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Removes the 3D viewer only while this fragment is still added, then tells the view model to
     * close. fragment3d itself keeps its reference.
     */
    override fun onBackPressed(): Boolean {
        fragment3d?.let { fragment ->
            if (!isAdded) return@let
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
        vm.close()
        return false
    }

    override fun onResume() {
        super.onResume()
        playSounds()
    }

    override fun onPause() {
        super.onPause()
        pauseSounds()
    }

    private fun loaded() {
        activity?.runOnUiThread {
            vm.loaded = true
            view?.findViewById<View>(R.id.v_fetus_3d_loading)?.visibility = View.GONE
            view?.findViewById<LottieAnimationView>(R.id.lav_fetus_3d_loading)?.visibility = View.GONE

        }
    }

    override fun onRender() {
        loaded()
        playSounds()
    }

    private fun createOld3dFragment(filePath: String): Fragment {
        return O3DFragment.newInstance(filePath, false, true, true, false, this)
    }

    /**
     * The viewer reads the path, week and twins flag from these argument keys, and its loaded
     * action routes into the same loaded() as onRender.
     */
    private fun createNew3dFragment(filePath: String, week: Int, twins: Boolean): Fragment {
        return LibFetusFragment().apply {
            arguments = Bundle().apply {
                putString("file_name", filePath)
                putInt("fetus_week", week)
                putBoolean("twins", twins)
            }
            loadedAction = {
                loaded()
            }
        }
    }

    /**
     * Only the O3DFragment viewer exposes sound control, and nothing plays before loaded() has set
     * vm.loaded.
     */
    private fun playSounds() {
        if (vm.loaded) {
            val currentF = fragment3d
            if (currentF is O3DFragment) {
                currentF.playSounds()
            }
        }
    }

    private fun pauseSounds() {
        if (vm.loaded) {
            val currentF = fragment3d
            if (currentF is O3DFragment) {
                currentF.pauseSounds()
            }
        }
    }
}
