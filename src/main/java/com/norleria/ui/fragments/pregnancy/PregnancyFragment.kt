/*
 * Drives the pregnancy screen: onStart wires clicks, a sliding-panel listener and a set of
 * view-model callbacks, most of which post text or drawable updates to the UI thread. When the
 * view model reports the main data, the month pager is built and opened on the current month. The
 * fetus-size callback measures the laid-out bottom card to decide whether the size block fits.
 * onPause detaches the pager adapter and restores the status bar, and onResume makes the screen
 * fullscreen again and refreshes the panel.
 */
package com.norleria.ui.fragments.pregnancy

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.logic.pregnancy.PregnancyViewModel
import com.norleria.business.screens.pregnancy.PregnancyScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.dp
import com.norleria.commons.getActivity
import com.norleria.commons.px
import com.norleria.models.domain.pregnancy.FetusSize
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.PregnancyAdapter
import com.norleria.ui.databinding.FragmentPregnancyBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.getStatusBarHeight
import com.norleria.ui.resources.pregnancy.PregnancyThemeResources
import com.norleria.ui.setupFetusSizeByMonth
import com.norleria.ui.utils.pregnancy.FetusPageTransformer
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import com.norleria.ui.views.bottomsheet.MonthBottomSheetDialogFragment
import com.norleria.ui.views.slidingpanel.PanelState
import java.io.File
import java.text.DecimalFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

class PregnancyFragment : AbsFragment<PregnancyScreen, PregnancyViewModel>() {
	override val vm: PregnancyViewModel by viewModel()
	override val layout = R.layout.fragment_pregnancy

	companion object {
		/**
		 * Used in dp and scaled by the negative slide fraction, so the child name rises by up to
		 * 45dp as the panel opens (fraction 0.5 gives -22.5dp before conversion).
		 */
		const val TITLE_Y_OFFSET = 45
	}

	private val binding get() = _binding as? FragmentPregnancyBinding
	/**
	 * A single dialog instance is kept for the fragment's life, so the click handler checks
	 * isVisible to avoid showing it twice.
	 */
	private val monthInfoDialog = MonthBottomSheetDialogFragment()
	private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

	override fun bind(view: View) = FragmentPregnancyBinding.bind(view)

	override fun onStart() {
		super.onStart()
		toolbar = binding?.tbPregnancy
		binding?.iBottomAds?.ivAds?.loadSpaceName(vm.spaceName)
		binding?.iBottomAds?.ivAds?.clickAction = {
			// Ad clicks are forwarded only while the panel is collapsed, matching the clickable
			// toggle in the state listener below.
			if (binding?.splPregnancy?.getState() == PanelState.COLLAPSED)
				vm.ad(it)
		}
		binding?.iBottomMenu?.tvOpen3d?.setOnClickListener {
			vm.open3d()
		}
		binding?.tvEdit?.setOnClickListener {
			vm.settings()
		}
		binding?.tvPregnancyMonth?.setOnClickListener {
			if (!monthInfoDialog.isVisible)
				monthInfoDialog.show(parentFragmentManager, "pregnancy_month_detail")
		}
		monthInfoDialog.setAdListener {
			vm.ad(it)
		}
		// Called with the slide fraction f and the panel state; f = 0 gives full toolbar alpha and
		// a 180-degree arrow, f = 1 makes toolbar and edit text invisible and the arrow 0 degrees.
		binding?.splPregnancy?.stateListener = { f, state ->
			when (state) {
				PanelState.EXPANDED, PanelState.SLIDING -> binding?.iBottomAds?.ivAds?.isClickable = false
				PanelState.COLLAPSED -> binding?.iBottomAds?.ivAds?.isClickable = true
				else -> {}
			}
			val fInv = 1F - f
			val currentItem = binding?.vpChild?.currentItem ?: 0
			// ViewPager2's first child is its internal RecyclerView; the children at currentItem
			// minus and plus one are faded to half alpha, scaled by fInv.
			val rvView = (binding?.vpChild?.getChildAt(0) as? RecyclerView)
			val beforeView = rvView?.getChildAt(currentItem - 1)
			val afterView = rvView?.getChildAt(currentItem + 1)
			val tvChildNameTranslationY = TITLE_Y_OFFSET.dp() * -f
			beforeView?.alpha = 0.5F * fInv
			afterView?.alpha = 0.5F * fInv
			binding?.tvChildName?.translationY = tvChildNameTranslationY
			binding?.iBottomMenu?.ivSlidingPanelArrow?.rotationX = (180F - 180F * f)
			binding?.tbPregnancy?.alpha = fInv
			binding?.tvEdit?.alpha = fInv
			binding?.tbPregnancy?.visibility = if (fInv == .0F) View.INVISIBLE else View.VISIBLE
			binding?.tvEdit?.visibility = if (fInv != .0F) View.VISIBLE else View.INVISIBLE
			// Swiping between months is allowed only while the panel is collapsed.
			binding?.vpChild?.isUserInputEnabled = state == PanelState.COLLAPSED
		}

		// View-model callbacks update views through runOnUiThread; if the fragment has no activity
		// the update is dropped.
		vm.themeChanged = {
			activity?.runOnUiThread {
				val themeResources = PregnancyThemeResources.fromType(it)
				binding?.splPregnancy?.background =
					ResourcesCompat.getDrawable(resources, themeResources.resource, null)
				binding?.iBottomMenu?.clPregnancyCard?.background =
					ResourcesCompat.getDrawable(resources, themeResources.resource, null)
			}
		}
		vm.childNamesChanged = {
			activity?.runOnUiThread {
				if (it.isNotBlank()) {
					binding?.tvChildName?.setText(it)
				} else {
					binding?.tvChildName?.setText(R.string.im_pregnancy_my)
				}
			}
		}
		vm.weekChanged = { weekText ->
			activity?.runOnUiThread {
				binding?.iBottomMenu?.tvMenuWeek?.setText(weekText)
			}
		}
		vm.currentPregnancyMonthChanged = {
			activity?.runOnUiThread {
				binding?.iBottomMenu?.tvPregnancyCardMonths?.setText(it)
			}
		}
		vm.currentPregnancyMonthCoercedChanged = {
			activity?.runOnUiThread {
				binding?.tvPregnancyMonth?.setText(it)
			}
		}
		vm.currentPregnancyWeeksDaysChanged = { string, rawDaysString ->
			activity?.runOnUiThread {
				binding?.tvPregnancyWeeksDays?.setText(string)
				// Each "+" starts a new line, so "20+3" is shown as "20" over "+3".
				binding?.iBottomMenu?.tvPregnancyCardWeeksDays?.setText(
					rawDaysString.split("+").joinToString(separator = "\n+")
				)
			}
		}
		vm.birthRemainingDaysChanged = { stringRes, days ->
			activity?.runOnUiThread {
				binding?.iBottomMenu?.tvPregnancyCardRemainingDaysTitle?.setText(stringRes)
				// Formatted with %d, using the default locale's digits.
				binding?.iBottomMenu?.tvPregnancyCardRemainingDays?.setText(String.format("%d", days))
			}
		}
		vm.birthDateChanged = { isFixed, date ->
			activity?.runOnUiThread {
				binding?.iBottomMenu?.tvPregnancyCardBirthdateTitle?.setText(
					if (isFixed) R.string.im_pregnancy_bottom_menu_fixed_birth_date
					else R.string.im_pregnancy_bottom_menu_birth_date
				)
				binding?.iBottomMenu?.tvPregnancyCardBirthdate?.setText(
					date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
				)
			}
		}
		vm.pregnantSinceChanged = {
			activity?.runOnUiThread {
				binding?.iBottomMenu?.tvPregnancyCardDays?.setText(it.toString())
			}
		}
		vm.pregnancyTypeChanged = {
			activity?.runOnUiThread {
				binding?.iBottomMenu?.tvPregnancyType?.setText(it)
			}
		}
		// The dialog text uses the month clamped to 1..9, while the pager and fetus image receive
		// the month unclamped.
		vm.pregnancyMainDataChanged = { month, twins ->
			monthInfoDialog.setMonthText(vm.getPregnancyMonthText(month.coerceIn(1, 9)))
			activity?.runOnUiThread {
				// When the fragment is not yet added, the pager setup waits 400 ms instead of
				// running at once.
				if (!this.isAdded) {
					delayMillis(400) {
						setupAdapter(month, twins)
						binding?.iBottomMenu?.ivPregnancyCardFetus?.setupFetusSizeByMonth(month, twins)
					}
				} else {
					setupAdapter(month, twins)
					binding?.iBottomMenu?.ivPregnancyCardFetus?.setupFetusSizeByMonth(month, twins)
				}
			}
		}
		vm.currentMonthTextChanged = {
			monthInfoDialog.setMonthText(it)
		}
		vm.fetusSizeChanged = { fetusSize, twins ->
			setupFetusSize(fetusSize, twins)
		}
	}

	override fun onPause() {
		super.onPause()
		// The adapter is rebuilt only when pregnancyMainDataChanged fires again.
		binding?.vpChild?.adapter = null
		appCompatActivity.removeFullScreenAndResetStatusBar()
	}

	override fun onResume() {
		super.onResume()
		appCompatActivity.fullscreenStatusBarTransparent(binding?.splPregnancy)
		// Posting defers update() until after the panel's next layout pass.
		binding?.splPregnancy?.post {
			binding?.splPregnancy?.update()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	private fun setupAdapter(month: Int, twins: Boolean) {
		// A limit of 9 keeps every month page alive off screen.
		binding?.vpChild?.setOffscreenPageLimit(9)
		binding?.vpChild?.setPageTransformer(FetusPageTransformer())
		val vpAdapter = PregnancyAdapter(month, twins, childFragmentManager, lifecycle) {}
		binding?.vpChild?.adapter = vpAdapter
		// Months are 1-based and pages 0-based, so month 3 opens page 2 without animation.
		binding?.vpChild?.setCurrentItem(month - 1, false)
		pageChangeCallback?.let { binding?.vpChild?.unregisterOnPageChangeCallback(it) }
		binding?.vpChild?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				// Converts the page back to a 1-based month; pages other than the current month
				// get dimmed labels (0.8 and 0.6 alpha).
				val realPosition = position + 1
				monthInfoDialog.setMonthText(vm.getPregnancyMonthText(realPosition))
				// A null weeks/days string is shown as empty text.
				val weeksDaysText = vm.pregnancyWeeksDaysString(realPosition) ?: ""
				binding?.tvPregnancyMonth?.setText(vm.pregnancyMonthString(realPosition))
				binding?.tvPregnancyWeeksDays?.setText(weeksDaysText)
				if (realPosition != month) {
					binding?.tvPregnancyMonth?.alpha = 0.8F
					binding?.tvPregnancyWeeksDays?.alpha = 0.6F
				} else {
					binding?.tvPregnancyMonth?.alpha = 1.0F
					binding?.tvPregnancyWeeksDays?.alpha = 1.0F
				}
			}
		}.also { pageChangeCallback = it })
	}

	/**
	 * Returns the fetus-size block's bottom edge in px, relative to the status bar: its top in the
	 * bottom card plus the panel's collapsed top position, minus the status bar height, plus the
	 * block's height. If the collapsed position or height is unknown, only top minus status bar is
	 * used. Returns null when there is no activity.
	 */
	private fun getBigAsNeededHeight(): Float? =
		appCompatActivity?.let { activity ->
			val collapsedHeight = binding?.splPregnancy?.panelTopMaxPosition?.toFloat()?.px()
			val statusBarHeight = getStatusBarHeight(activity).px()
			var llFetusSizeY = Rect()
			binding?.iBottomMenu?.llFetusSize?.getDrawingRect(llFetusSizeY)
			// Maps the block's rect into the bottom card's coordinates; on a failed cast the error
			// is logged and the rect keeps its own local coordinates.
			try {
				(binding?.iBottomMenu?.root as ViewGroup).offsetDescendantRectToMyCoords(
					binding?.iBottomMenu?.llFetusSize,
					llFetusSizeY
				)
			} catch (e: ClassCastException) {
				vm.logError(e)
			}
			val bigAsHeight = collapsedHeight?.let { collapsed ->
				binding?.iBottomMenu?.llFetusSize?.height?.let { llFetusSizeHeight ->
					llFetusSizeY.top.px() + collapsed - statusBarHeight + llFetusSizeHeight.px()
				}
			} ?: (llFetusSizeY.top.px() - statusBarHeight).toFloat()
			bigAsHeight
		}

	private fun setupFetusSize(fetusSize: FetusSize?, twins: Boolean) {
		// Posted so the card and block have been measured before heights are read.
		binding?.iBottomMenu?.llFetusSize?.post {
			val marginTop: Float? = getBigAsNeededHeight()
			val menuCardBottom = binding?.iBottomMenu?.root?.height?.px()
			if (marginTop != null && menuCardBottom != null) {
				// The block is shown only if its computed bottom fits inside the card's height;
				// for example 300 against a 280 card hides it.
				val showBigAs = marginTop <= menuCardBottom
				if (showBigAs) {
					binding?.iBottomMenu?.llFetusSize?.visibility = View.VISIBLE
					val sizeTextString = resources.getString(
						when {
							twins -> R.string.im_pregnancy_summary_size_twins
							// Anything other than "F", including a null fetusSize, uses the male
							// singular text.
							fetusSize?.sizeGenre == "F" -> R.string.im_pregnancy_summary_size_single_female
							else -> R.string.im_pregnancy_summary_size_single_male
						}
					)
					val sizeTextResults =
						if (twins) fetusSize?.comparisonTwins
						else fetusSize?.comparison
					binding?.iBottomMenu?.tvFetusBigAs?.setText(
						resources.getString(
							R.string.im_pregnancy_detail_big_as,
							sizeTextString,
							sizeTextResults
						)
					)
					binding?.iBottomMenu?.ivFetusSizeImage?.apply {
						val imageSource: Any? = fetusSize?.imageUrl
						val hostActivity = getActivity(context)
						// Glide is started only while the host activity is neither finishing nor
						// destroyed.
						if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
							hostActivity.runOnUiThread {
								// A CENTER_CROP scale type is kept, and any other becomes
								// CENTER_INSIDE.
								if (scaleType != ImageView.ScaleType.CENTER_CROP)
									scaleType = ImageView.ScaleType.CENTER_INSIDE
								val requestManager = Glide.with(this)
								// Escolhe a sobrecarga de load() conforme o tipo da origem da imagem
								val requestBuilder: RequestBuilder<Drawable>? = when (imageSource) {
									is Uri -> requestManager.load(imageSource)
									is File -> requestManager.load(imageSource)
									is Bitmap -> requestManager.load(imageSource)
									is String -> requestManager.load(imageSource)
									is Int -> requestManager.load(imageSource)
									is Drawable -> requestManager.load(imageSource)
									else -> null
								}
								// Unsupported or null image sources load nothing; the into() call
								// is posted to the view.
								requestBuilder?.let { builder ->
									post { builder.into(this) }
								}
							}
						}
					}
					val fetusWeightInKgStr =
						DecimalFormat("#.#####").format((fetusSize?.weight ?: .0F).div(1000F))
					val fetusHeightStr = DecimalFormat("#.###").format(fetusSize?.height ?: .0F)
					val heightWeightStringResource =
						if (twins) R.string.im_pregnancy_fetus_weight_height_twins
						else R.string.im_pregnancy_fetus_weight_height_single
					binding?.iBottomMenu?.tvFetusSize?.setText(
						resources.getString(
							heightWeightStringResource,
							fetusWeightInKgStr,
							fetusHeightStr
						)
					)
				} else {
					binding?.iBottomMenu?.llFetusSize?.visibility = View.GONE
				}
			}
		}
	}

	/**
	 * When the panel is expanded it is collapsed and false is returned; in every other state true
	 * is returned.
	 */
	override fun onBackPressed(): Boolean =
		if (binding?.splPregnancy?.getState() == PanelState.EXPANDED) {
			binding?.splPregnancy?.collapse()
			false
		} else true
}
