/*
 * Runs the fertility screen: onStart wires the toolbar, ads, add-period dialog,
 * Menstruations/Ovulation radio group, sliding panel and view model callbacks to the synthetic
 * views of fragment_fertility. Data flows from the view model through the setXxxChanged callbacks
 * into texts, and through setInfoChanged into the title, panel background and Glide-loaded effect
 * images. Sliding the panel moves and fades the header content by an offset, using
 * contentTranslation, which is measured once and then cached. onResume and onPause switch the
 * fullscreen transparent status bar on and off, so the bar stays fullscreen only while this screen
 * is resumed.
 */
package com.norleria.ui.fragments.fertility

import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.business.logic.fertility.FertilityViewModel
import com.norleria.business.screens.fertility.FertilityScreen
import com.norleria.commons.getActivity
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import com.norleria.ui.views.slidingpanel.PanelState
import kotlinx.android.synthetic.main.fragment_fertility.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Most work happens in onStart, so every listener and callback is registered again each time the
 * fragment restarts.
 */
class FertilityFragment : AbsFragment<FertilityScreen, FertilityViewModel>() {

    /**
     * The view model comes from Koin through the viewModel() delegate, so it is shared across
     * configuration changes for this fragment.
     */
    override val vm: FertilityViewModel by viewModel()

    override val layout: Int = R.layout.fragment_fertility

    /**
     * Sets how far the header content moves up when the panel is fully open; the slide listener
     * multiplies it by the slide offset. It is lazy, so it is measured on first use, after layout,
     * and then reused. Missing views count as 0. Example: info-2 bottom 500, effect top 100 and
     * panel max top 600 give a span of 400, which is less than 600, so the offset is (600 - 400) /
     * 2 = 100, the current top is 500 and the translation is 0.
     */
    private val contentTranslation: Float by lazy {
        val fertilityInfoSecondaryText = tv_fertility_info_2?.bottom ?: 0
        val effectImage = iv_fertility_effect?.top ?: 0
        val slidingPanel = spl_fertility?.panelTopMaxPosition ?: 0f
        // Fixed at 0, so the subtractions below leave their values unchanged.
        val panelTopMinPosition = 0
        // If the content span from the effect image top to the info-2 bottom is shorter than the
        // panel's travel, the panel top is moved up by half the difference. Otherwise the panel's
        // maximum top is used as is. Example: bottom 700, top 100 and max 500 give a span of 600,
        // which is not less than 500, so the result is 700 - 500 = 200.
        val panelTopCurrentPosition = if (((fertilityInfoSecondaryText - effectImage).toFloat()) < (slidingPanel - panelTopMinPosition)) {
            val panelTopPositionOffset = ((slidingPanel - panelTopMinPosition) - (fertilityInfoSecondaryText - effectImage).toFloat()) / 2
            (slidingPanel - panelTopPositionOffset)
        } else {
            slidingPanel
        }
        (fertilityInfoSecondaryText - panelTopCurrentPosition)
    }

    override fun onStart() {
        super.onStart()

        toolbar = tb_fertility
        // Starts the endless rotation of the effect image; animateEffect restarts itself while the
        // fragment is visible.
        animateEffect()

        iv_ads.loadSpaceName(vm.spaceName)
        // Ad clicks reach the view model only while the panel is collapsed. This matches the state
        // listener below, which also turns off clickability whenever the panel is open or sliding.
        iv_ads.clickAction = {
            if (spl_fertility?.getState() == PanelState.COLLAPSED) {
                vm.ad(it)
            }
        }
        // Opens the menstruation date picker and passes the chosen date to the view model.
        iv_fertility_add_period.setOnClickListener {
            ImDialogs.menstruationDate(it.context) { date ->
                vm.registerMenstruation(date)
            }
        }
        // Switching tabs first tells the view model which data set to show, then relabels the
        // three bottom items to match.
        rg_status.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_menstruations) {
                vm.menstruations()
                compileBottomMenuMenstruationsLabels()
            } else if (checkedId == R.id.rb_ovulation) {
                vm.ovulation()
                compileBottomMenuOvulationLabels()
            }
        }
        // Starts the radio group's visibility from the panel's current state, using the same
        // mapping as the state listener, so the first frame is right before any slide event
        // arrives.
        rg_status.visibility = when (spl_fertility.getState()) {
            PanelState.SLIDING, PanelState.EXPANDED -> View.VISIBLE
            PanelState.COLLAPSED -> View.INVISIBLE
        }
        // Menstruations is the default tab: its labels are set, then the view model is asked for
        // menstruation data.
        compileBottomMenuMenstruationsLabels()
        vm.menstruations()

        // Called as the panel moves, with offset running from 0 (collapsed) to 1 (expanded). The
        // content moves up by offset × contentTranslation while the header fades out and the radio
        // group fades in. Example: offset 0.25 with contentTranslation 200 gives translationY -50,
        // header alpha 0.75 and radio group alpha 0.25.
        spl_fertility.stateListener = { offset, state ->
            when (state) {
                PanelState.SLIDING, PanelState.EXPANDED -> {
                    // Any open or moving state makes the ad unclickable, so a drag over the ad
                    // does not count as an ad tap.
                    iv_ads?.isClickable = false
                    rg_status?.visibility = View.VISIBLE
                }
                PanelState.COLLAPSED -> {
                    iv_ads?.isClickable = true
                    rg_status?.visibility = View.INVISIBLE
                }
            }
            // The header fades out as the panel opens, while rg_status uses the raw offset and
            // fades in.
            val newAlpha = 1 - offset
            val newTranslationY = (-offset) * contentTranslation
            iv_fertility_effect?.translationY = newTranslationY
            iv_fertility_effect_shadow?.translationY = newTranslationY
            tv_fertility_week_day?.translationY = newTranslationY
            tv_fertility_day?.translationY = newTranslationY
            tv_fertility_info_1?.translationY = newTranslationY
            tv_fertility_info_2?.translationY = newTranslationY
            tv_drag_to_open?.alpha = newAlpha
            iv_drag_to_open?.alpha = newAlpha
            rg_status?.alpha = offset
            tb_fertility?.alpha = newAlpha
            tv_title?.alpha = newAlpha
            tv_edit?.alpha = newAlpha
            iv_fertility_add_period?.alpha = newAlpha
        }

        // Picks the phase-specific look only when delay is negative, or when it is zero and there
        // is a period. Any other case, a positive delay or zero with no period, takes the delay
        // look in the else branch. Example: delay 3 shows the delay title; delay 0 with a null
        // period shows the menstruations title on the delay background. The add-period button is
        // shown first and hidden again only on menstrual days.
        vm.infoChanged = { delay, fecundDayType, period ->
            iv_fertility_add_period?.visibility = View.VISIBLE
            tv_fertility_week_day?.visibility = View.VISIBLE
            tv_fertility_day?.visibility = View.VISIBLE
            if (delay < 0 || (delay == 0 && period != null)) {
                when (fecundDayType) {
                    FecundDayType.Menstrual1, FecundDayType.Menstrual2, FecundDayType.Menstrual3, FecundDayType.Menstrual4, FecundDayType.Menstrual5,
                    FecundDayType.Menstrual6, FecundDayType.Menstrual7, FecundDayType.Menstrual8, FecundDayType.Menstrual9,
                    FecundDayType.Menstrual10 -> {
                        // During menstrual days (Menstrual1 to Menstrual10) the add-period button
                        // is hidden, because the button is reset to visible at the top of every
                        // callback.
                        iv_fertility_add_period?.visibility = View.GONE
                        tv_title?.setText(R.string.im_fertility_menstruations)
                        spl_fertility?.let { it.setBackgroundResource(R.drawable.dw_bg_fertility_menstruation) }
                        // Each image load follows the same steps: skip it if the hosting activity
                        // is finishing or destroyed, run on the UI thread, and post the Glide
                        // into() call to the view's queue so it runs after the work already queued
                        // there.
                        iv_fertility_effect?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        // A CENTER_CROP scale type is kept as it is; any other
                                        // scale type is replaced by CENTER_INSIDE before the
                                        // drawable loads.
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_animated_layer_menstruations)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                        // The shadow layer uses the shared shadow drawable in every branch except
                        // the ovulation day.
                        iv_fertility_effect_shadow?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_shadow)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                    }
                    // The follicular and luteal phases share the "other" background and animated
                    // layer and differ only in their title.
                    FecundDayType.Follicular -> {
                        tv_title?.setText(R.string.im_fertility_follicular_phase)
                        spl_fertility?.let { it.setBackgroundResource(R.drawable.dw_bg_fertility_other) }
                        iv_fertility_effect?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_animated_layer_other)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                        iv_fertility_effect_shadow?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_shadow)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                    }
                    // All eight fecund day types share one look: the ovulatory phase title, the
                    // ovulation background and the ovulation animated layer.
                    FecundDayType.FecundStrongerMale, FecundDayType.FecundStrongMale, FecundDayType.FecundWeakMale, FecundDayType.FecundWeakerMale,
                    FecundDayType.FecundStrongFemale, FecundDayType.FecundStrongerFemale, FecundDayType.FecundWeakFemale, FecundDayType.FecundWeakerFemale -> {
                        tv_title?.setText(R.string.im_calendar_day_ovulatory_phase)
                        spl_fertility?.let { it.setBackgroundResource(R.drawable.dw_bg_fertility_ovulation) }
                        iv_fertility_effect?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_animated_layer_ovulation)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                        iv_fertility_effect_shadow?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_shadow)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                    }
                    // On the ovulation day the weekday and day texts are hidden and a dedicated
                    // animated layer is loaded.
                    FecundDayType.Ovulation -> {
                        tv_fertility_week_day?.visibility = View.GONE
                        tv_fertility_day?.visibility = View.GONE
                        tv_title?.setText(R.string.im_fertility_ovulation_day)
                        spl_fertility?.let { it.setBackgroundResource(R.drawable.dw_bg_fertility_ovulation) }
                        iv_fertility_effect?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_animated_layer_ovulation_day)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                        // Here the shadow view gets the static ovulation day layer instead of the
                        // generic shadow.
                        iv_fertility_effect_shadow?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_static_layer_ovulation_day)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                    }
                    // Same background and animated layer as the follicular branch, with the luteal
                    // title.
                    FecundDayType.Luteal -> {
                        tv_title?.setText(R.string.im_fertility_luteal_phase)
                        spl_fertility?.let { it.setBackgroundResource(R.drawable.dw_bg_fertility_other) }
                        iv_fertility_effect?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_animated_layer_other)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                        iv_fertility_effect_shadow?.let{ imageView ->
                            getActivity(imageView.context)?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.runOnUiThread {
                                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        }
                                        val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_shadow)
                                        imageView.post { requestBuilder.into(imageView) }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            } else {
                // Zero delay with no period means menstruation is expected today, so the
                // menstruations title is shown; a positive delay shows the delay title. Both cases
                // use the delay background and animated layer.
                if (delay == 0 && period == null) {
                    tv_title?.setText(resources.getString(R.string.im_fertility_menstruations))
                } else {
                    tv_title?.setText(resources.getString(R.string.im_fertility_delay))
                }
                spl_fertility?.let { it.setBackgroundResource(R.drawable.dw_bg_fertility_delay) }
                iv_fertility_effect?.let{ imageView ->
                    getActivity(imageView.context)?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.runOnUiThread {
                                if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                }
                                val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_animated_layer_delay)
                                imageView.post { requestBuilder.into(imageView) }
                            }
                        }
                    }
                }
                iv_fertility_effect_shadow?.let{ imageView ->
                    getActivity(imageView.context)?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.runOnUiThread {
                                if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                }
                                val requestBuilder = Glide.with(imageView).load(R.drawable.ic_fertility_shadow)
                                imageView.post { requestBuilder.into(imageView) }
                            }
                        }
                    }
                }
            }
        }

        // These callbacks copy view model strings straight into their text views, using safe calls
        // so a callback that arrives after the views are gone does nothing.
        vm.weekDayChanged = {
            tv_fertility_week_day?.text = it
        }
        vm.dayChanged = {
            tv_fertility_day?.text = it
        }
        vm.mainPhraseChanged = {
            tv_fertility_info_1?.text = it
        }
        vm.secondaryPhraseChanged = {
            tv_fertility_info_2?.text = it
        }
        vm.firstValueChanged = {
            tv_fertility_first_item_value?.text = it
        }
        vm.secondValueChanged = {
            tv_fertility_second_item_value?.text = it
        }
        vm.thirdValueChanged = {
            tv_fertility_third_item_value?.text = it
        }
        // The edit action hands off to the view model's settings navigation.
        tv_edit?.setOnClickListener {
            vm.settings()
        }
    }

    /**
     * Chooses the first label from the view model's current state: a positive delay gives the
     * delay label; zero delay with no period today gives the begin-today label; anything else (a
     * negative delay, or zero with a period) gives the plain begin label. This uses the same delay
     * and period split as the info callback.
     */
    private fun compileBottomMenuMenstruationsLabels() {
        if (vm.getMenstrualDelay() > 0) {
            tv_fertility_first_item.setText(R.string.im_fertility_bottom_menu_menstruations_delay)
        } else if (vm.getMenstrualDelay() == 0 && vm.getTodayPeriod() == null) {
            tv_fertility_first_item.setText(R.string.im_fertility_bottom_menu_menstruations_begin_today)
        } else {
            tv_fertility_first_item.setText(R.string.im_fertility_bottom_menu_menstruations_begin)
        }
        tv_fertility_second_item.setText(R.string.im_fertility_bottom_menu_menstruation_duration)
        tv_fertility_third_item.setText(R.string.im_fertility_bottom_menu_last_menstruation)
    }

    /**
     * The ovulation tab always uses the same three labels, whatever the delay.
     */
    private fun compileBottomMenuOvulationLabels() {
        tv_fertility_first_item.setText(R.string.im_fertility_bottom_menu_next_ovulatory_phase)
        tv_fertility_second_item.setText(R.string.im_fertility_bottom_menu_estimated_ovulation_day)
        tv_fertility_third_item.setText(R.string.im_fertility_bottom_menu_next_menstruation_phase)
    }

    /**
     * Turns the effect image through a further 360 degrees over 20,000 ms at a constant speed.
     * rotationBy adds to the current angle, so each new cycle picks up where the last one ended.
     */
    private fun animateEffect() {
        iv_fertility_effect.animate()
                .rotationBy(360f)
                .setDuration(1000 * 20)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    // The loop restarts only while the fragment is visible, which ends the chain
                    // of end actions once the fragment is hidden.
                    if (isVisible) {
                        animateEffect()
                    }
                }
    }

    /**
     * Undoes the fullscreen status bar when leaving this screen, so the next screen starts with
     * normal styling.
     */
    override fun onPause() {
        super.onPause()
        appCompatActivity.removeFullScreenAndResetStatusBar()
    }

    /**
     * Makes the status bar transparent and fullscreen while this screen is in the foreground, with
     * spl_fertility as the view it is applied to.
     */
    override fun onResume() {
        super.onResume()
        appCompatActivity.fullscreenStatusBarTransparent(spl_fertility)
    }
}
