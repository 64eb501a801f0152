/*
 * Wires the birth-list creation screen to its view model. Each time the fragment starts, it sets
 * up the toolbar, an intro video from a raw resource, a horizontally scrolling theme picker, a
 * consent checkbox and the action buttons. Choosing a theme updates a visible label, pushes the
 * theme into the view model and scrolls the chosen option toward the screen centre. The page
 * button hands the entered link to the view model before asking it to create, and view-model
 * errors appear as feedback on the view.
 */
package com.norleria.ui.fragments.birthlist

import android.graphics.Paint
import android.view.View
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.norleria.business.logic.birthlist.BirthListCreateViewModel
import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.commons.screenWidth
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import com.norleria.ui.views.fields.impls.ImEditField
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel

class BirthListCreateFragment: AbsFragment<BirthListCreateScreen, BirthListCreateViewModel>() {

    /**
     * Obtained through Koin's viewModel delegate, so the instance is scoped to this fragment and
     * created on first access.
     */
    override val vm: BirthListCreateViewModel by viewModel()

    override val layout: Int = R.layout.fragment_birth_list_create

    /**
     * All lookups and listeners are redone on every start; listeners set with the platform click
     * and checked-change setters replace the earlier ones rather than stacking.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<Toolbar>(R.id.tb_birth_list_create)
                .also { toolbar = it }
        // Underlined because this text acts as a link; its click is wired further down to the view
        // model.
        requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_where).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // The video is loaded from a raw resource URI and, by the lines below, started again on
        // every start.
        requireView().findViewById<VideoView>(R.id.vv_birth_list_create)
                .apply { setVideoURI(RawResourceDataSource.buildRawResourceUri(R.raw.vd_birth_list)) }
        requireView().findViewById<VideoView>(R.id.vv_birth_list_create)
                .apply { setRepeatMode(2) }
        requireView().findViewById<VideoView>(R.id.vv_birth_list_create)
                .start()
        // Fills in the default yellow label only when the label is blank, so a label already set
        // by an earlier selection is kept.
        if (requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_theme_value).text.isNullOrBlank()) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_theme_value).setText(R.string.im_birth_list_create_yellow)
        }
        requireView().findViewById<View>(R.id.i_birth_list_create_themes)
                .findViewById<LayoutRadioGroup>(R.id.rg_birth_list_create_theme)
                .checkedChangeAction = { btn, isChecked ->
                    val dl = if (!isResumed) 200L else 0L
                    // Only checked events act, so the unchecked event from the previously selected
                    // button matches no branch; each branch sets the label, stores the theme and
                    // schedules the matching scroll, with violet mapping to the Purple theme.
                    when {
                        isChecked && btn.id == requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_yellow).id -> {
                            requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_theme_value).setText(R.string.im_birth_list_create_yellow)
                            vm.theme = PregnancyPageTheme.Yellow
                            btn.postDelayed({ if (view != null) _scrollThemeToYellow() }, dl)
                        }
                        isChecked && btn.id == requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_green).id -> {
                            requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_theme_value).setText(R.string.im_birth_list_create_green)
                            vm.theme = PregnancyPageTheme.Green
                            btn.postDelayed({ if (view != null) _scrollThemeToGreen() }, dl)
                        }
                        isChecked && btn.id == requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_blue).id -> {
                            requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_theme_value).setText(R.string.im_birth_list_create_blue)
                            vm.theme = PregnancyPageTheme.Blue
                            btn.postDelayed({ if (view != null) _scrollThemeToBlue() }, dl)
                        }
                        isChecked && btn.id == requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_pink).id -> {
                            requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_theme_value).setText(R.string.im_birth_list_create_pink)
                            vm.theme = PregnancyPageTheme.Pink
                            btn.postDelayed({ if (view != null) _scrollThemeToPink() }, dl)
                        }
                        isChecked && btn.id == requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_violet).id -> {
                            requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_theme_value).setText(R.string.im_birth_list_create_purple)
                            vm.theme = PregnancyPageTheme.Purple
                            btn.postDelayed({ if (view != null) _scrollThemeToViolet() }, dl)
                        }
                    }
                }
        // Consent gates the page button: checking enables it and unchecking disables it, and the
        // same value is stored in the view model.
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_birth_list_create_consensus)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<ImButton>(R.id.bt_birth_list_create_page).isEnabled = isChecked
                vm.consensus = isChecked
            }
        requireView().findViewById<AppCompatTextView>(R.id.tv_birth_list_create_where).setOnClickListener { vm.whereIsLink() }
        requireView().findViewById<ImButton>(R.id.bt_birth_list_create).setOnClickListener { vm.createOnAmazon() }
        // The link is stored even when blank; a blank link first shows a dialog whose callback
        // calls create, while a non-blank link creates at once.
        requireView().findViewById<ImButton>(R.id.bt_birth_list_create_page).setOnClickListener { btn ->
            val birthListLink = requireView().findViewById<ImEditField>(R.id.ef_birth_list_create_link).output()
            vm.birthListUrl = birthListLink
            if (birthListLink.isBlank()) {
                ImDialogs.birthListLink(btn.context) { vm.create() }
            } else {
                vm.create()
            }
        }
        // Errors without a message are dropped, and the safe call on view skips feedback once the
        // view is gone.
        vm.errorAction = { it.message?.let { view?.errorFeedback(it) } }
    }

    override fun onStop() {
        view?.findViewById<VideoView>(R.id.vv_birth_list_create)?.pause()
        super.onStop()
    }

    // Scrolls the theme list so that the selected option is centred on screen.
    private fun _scrollThemeToYellow() {
        val yellowRadio = requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_yellow)
        val x = yellowRadio.x.roundToInt()
        val threshold = screenWidth()
        // posX puts the button centre at half the screen width: with x 900, screen width 1080 and
        // button width 200, posX is 900 - 540 + 100 = 460. It uses the screen width, not the
        // scroll view's width, and x is measured in the button's parent; a negative result for
        // early buttons is clamped by the scroll view.
        val posX = x - threshold / 2 + yellowRadio.width / 2
        requireView().findViewById<HorizontalScrollView>(R.id.sv_birth_list_create_theme).smoothScrollTo(posX, 0)
    }

    /**
     * Same centring as the yellow helper, applied to the green button; the local keeps the name
     * yellowRadio.
     */
    private fun _scrollThemeToGreen() {
        val yellowRadio = requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_green)
        val x = yellowRadio.x.roundToInt()
        val threshold = screenWidth()
        val posX = x - threshold / 2 + yellowRadio.width / 2
        requireView().findViewById<HorizontalScrollView>(R.id.sv_birth_list_create_theme).smoothScrollTo(posX, 0)
    }

    /**
     * Same centring, for the blue button.
     */
    private fun _scrollThemeToBlue() {
        val yellowRadio = requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_blue)
        val x = yellowRadio.x.roundToInt()
        val threshold = screenWidth()
        val posX = x - threshold / 2 + yellowRadio.width / 2
        requireView().findViewById<HorizontalScrollView>(R.id.sv_birth_list_create_theme).smoothScrollTo(posX, 0)
    }

    /**
     * Same centring, for the pink button.
     */
    private fun _scrollThemeToPink() {
        val yellowRadio = requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_pink)
        val x = yellowRadio.x.roundToInt()
        val threshold = screenWidth()
        val posX = x - threshold / 2 + yellowRadio.width / 2
        requireView().findViewById<HorizontalScrollView>(R.id.sv_birth_list_create_theme).smoothScrollTo(posX, 0)
    }

    /**
     * Same centring, for the violet button, which the radio handler pairs with the Purple theme.
     */
    private fun _scrollThemeToViolet() {
        val yellowRadio = requireView().findViewById<LayoutRadioButton>(R.id.rb_birth_list_create_theme_violet)
        val x = yellowRadio.x.roundToInt()
        val threshold = screenWidth()
        val posX = x - threshold / 2 + yellowRadio.width / 2
        requireView().findViewById<HorizontalScrollView>(R.id.sv_birth_list_create_theme).smoothScrollTo(posX, 0)
    }
}
