/*
 * Runs a paged onboarding wizard whose bottom button and toolbar menu change as the user pages
 * forward, with position 4 as the last page handled. onStart rebuilds the pager adapter, moves to
 * the page saved in the view model's lastPosition, wires the button and registers a page callback,
 * and onPause sets the adapter back to null. Each page change goes through transformPage, which
 * compares the new position with lastPosition (still holding the previous page) to choose the
 * button and menu mode, and only then stores the new position. The menu helpers act only after
 * onCreateOptionsMenu has kept the menu and inflater, which happens only when credentials() is
 * false.
 */
package com.norleria.ui.fragments.features

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.norleria.business.logic.features.CommunityWizardViewModel
import com.norleria.business.screens.features.CommunityWizardScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.features.CommunityWizardAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.pagerdots.PagerDotsView

import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityWizardFragment : AbsFragment<CommunityWizardScreen, CommunityWizardViewModel>() {
    /**
     * Kept from onCreateOptionsMenu so the page callback can clear and re-inflate the menu later.
     * It stays null when credentials() is true, so the menu helpers then do nothing.
     */
    private var menu: Menu? = null
    private var menuInflater: MenuInflater? = null
    protected override var showBack: Boolean = false
    override val vm by viewModel<CommunityWizardViewModel>()
    override val layout: Int
        get() = R.layout.fragment_community_wizard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        val toolbarCommunityWizard = requireView().findViewById<Toolbar>(R.id.tb_community_wizard)
        toolbar = toolbarCommunityWizard
        val vpCommunityWizard = requireView().findViewById<ViewPager2>(R.id.vp_community_wizard)
        // Saved positions below 4 get the step-forward handler. Position 4 gets the register
        // handler, the same one transformButtonToRegister installs.
        if (vm.lastPosition < 4) {
            requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).setOnClickListener {
                // With credentials, page 3 acts as the end: the button calls skip() there instead
                // of moving on to page 4.
                if (vm.credentials() && requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).currentItem == 3) {
                    vm.skip()
                } else {
                    val view = requireView().findViewById<ViewPager2>(R.id.vp_community_wizard)
                    view.setCurrentItem(requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).currentItem + 1, true)
                }
            }
        } else {
            requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).setOnClickListener {
                vm.register()
            }
        }
        // The second argument, 4, is passed to PagerDotsView as the number of dots.
        requireView().findViewById<PagerDotsView>(R.id.pdv_community_wizard).setupWithViewPager(requireView().findViewById(R.id.vp_community_wizard), 4)
        // A new adapter is built on every start because onPause clears it, so credentials() is
        // read again each time.
        requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).adapter = CommunityWizardAdapter(vm.credentials())
        vpCommunityWizard.setCurrentItem(vm.lastPosition, false)
        // Unregistering first means repeated onStart calls never leave the same callback attached
        // twice.
        requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).unregisterOnPageChangeCallback(onPageChange)
        requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).registerOnPageChangeCallback(onPageChange)
    }

    override fun onResume() {
        super.onResume()
        val vp = requireView().findViewById<ViewPager2>(R.id.vp_community_wizard)
        if (vp.adapter == null) {
            vp.adapter = CommunityWizardAdapter(vm.credentials())
            vp.setCurrentItem(vm.lastPosition, false)
        }
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).adapter = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without credentials the register menu is shown at first. With credentials nothing is
        // inflated and the menu and inflater fields stay null.
        if (!vm.credentials()) {
            this.menu = menu
            menuInflater = inflater

            transformMenuToRegister()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.it_community_wizard_register -> {
                vm.register()
            }
            R.id.it_community_wizard_skip -> {
                vm.skip()
            }
        }

        // Both items still fall through to the base implementation, which supplies the return
        // value.
        return super.onOptionsItemSelected(item)
    }

    private val onPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (!vm.credentials())
                transformPage(position)

            // This runs after transformPage because transformPage reads lastPosition as the
            // previous page to detect a move between 3 and 4.
            vm.lastPosition = position
        }
    }

    /**
     * Sets the button, dots and menu for the newly selected position. For example, going from 3 to
     * 4 fades the dots out over 500 ms and switches to register mode with the skip menu, and going
     * from 4 to 3 reverses this. Any other change, such as a jump or the first callback, restyles
     * at once: positions 0 to 3 get the light next style and the register menu, and any other
     * position gets the register style and the skip menu.
     */
    private fun transformPage(position: Int) {
        // The login button is visible only on page 4 and hidden on every other page.
        if (position == 4) {
            val buttonPageLogin = requireView().findViewById<ImButton>(R.id.bt_community_wizard_page_login)
            buttonPageLogin.visibility = View.VISIBLE
            buttonPageLogin.setOnClickListener {
                vm.login()
            }
        }
        else
            requireView().findViewById<ImButton>(R.id.bt_community_wizard_page_login).visibility = View.GONE

        if (position == 3 && vm.lastPosition == 4) {
            requireView().findViewById<PagerDotsView>(R.id.pdv_community_wizard).animate().alpha(1f).setDuration(500L).start()

            transformButtonToNext()
            transformMenuToRegister()
        }
        else if (position == 4 && vm.lastPosition == 3) {
            requireView().findViewById<PagerDotsView>(R.id.pdv_community_wizard).animate().alpha(0f).setDuration(500L).start()

            transformButtonToRegister()
            transformMenuToSkip()
        }
        else {
            if (position in 0 until 4) {
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).textColor = ColorStateList.valueOf(resources.getColor(R.color.im_pink, null))
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).background = resources.getDrawable(R.drawable.se_light_pink_button, null)
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).text = getString(R.string.im_community_wizard_next)

                transformMenuToRegister()
            }
            else {
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).textColor = ColorStateList.valueOf(resources.getColor(R.color.im_white, null))
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).background = resources.getDrawable(R.drawable.se_pink_button, null)
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).text = getString(R.string.im_community_wizard_register_now)

                transformMenuToSkip()
            }
        }
    }

    private fun transformButtonToNext() {
        // The button fades out over 250 ms and is restyled while invisible, then fades back in
        // over 250 ms, so the text change happens out of sight.
        requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).animate().alpha(0f).setDuration(250L).withEndAction {
            if (view == null) return@withEndAction
            requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).textColor = ColorStateList.valueOf(resources.getColor(R.color.im_pink, null))
            requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).background = resources.getDrawable(R.drawable.se_light_pink_button, null)
            requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).text = getString(R.string.im_community_wizard_next)

            requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).animate().alpha(1f).setDuration(250L).start()
        }.start()

        // Replaces the register listener with the same step-forward logic that onStart installs.
        requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).setOnClickListener {
            if (vm.credentials() && requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).currentItem == 3) {
                vm.skip()
            } else {
                val view = requireView().findViewById<ViewPager2>(R.id.vp_community_wizard)
                view.setCurrentItem(requireView().findViewById<ViewPager2>(R.id.vp_community_wizard).currentItem + 1, true)
            }
        }
    }

    private fun transformButtonToRegister() {
        requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).animate().alpha(0f).setDuration(250L).withEndAction {
            if (view == null) return@withEndAction
            // If the fragment has lost its context by the time the fade ends, the restyle and
            // fade-in are skipped.
            context?.let { c ->
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).textColor = ColorStateList.valueOf(c.resources.getColor(R.color.im_white, null))
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).background = c.resources.getDrawable(R.drawable.se_pink_button, null)
                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).text = getString(R.string.im_community_wizard_register_now)

                requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).animate().alpha(1f).setDuration(250L).start()
            }
        }.start()

        requireView().findViewById<ImButton>(R.id.bt_community_wizard_next).setOnClickListener {
            vm.register()
        }
    }

    private fun transformMenuToRegister() {
        // The menu is cleared before inflating so the two menus never stack.
        menu?.clear()
        menuInflater?.inflate(R.menu.community_wizard_menu, menu)
        // The item is looked up in the fragment's view. If it is not found there, the safe calls
        // make this line do nothing.
        view?.findViewById<AppCompatTextView>(R.id.it_community_wizard_register)?.setTextColor(Color.parseColor("#E63271"))
    }

    private fun transformMenuToSkip() {
        menu?.clear()
        menuInflater?.inflate(R.menu.community_wizard_profile_menu, menu)
        view?.findViewById<AppCompatTextView>(R.id.it_community_wizard_skip)?.setTextColor(Color.BLACK)
    }
}
