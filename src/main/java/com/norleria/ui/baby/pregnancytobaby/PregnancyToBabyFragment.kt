/*
 * Hosts a Compose screen inside a view-binding layout, where the user picks and saves a date
 * through PregnancyToBabyViewModel. The composed content collects the view model's state and
 * passes it to PregnancyToBabyCompleteView, sending the back, date-choice and save callbacks to
 * the view model. A LaunchedEffect collects one-shot events from the view model and turns error
 * events into a two-second error top bar through a separate TopBarViewModel. Resume and pause
 * switch edge-to-edge drawing on and off so the screen can draw under a transparent status bar.
 */
package com.norleria.ui.baby.pregnancytobaby

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.ProvideWindowInsets
import com.norleria.business.logic.baby.PregnancyToBabyError
import com.norleria.business.logic.baby.PregnancyToBabyEvent
import com.norleria.business.logic.baby.PregnancyToBabyViewModel
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.business.screens.baby.PregnancyToBabyScreen
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

@ExperimentalAnimationApi
class PregnancyToBabyFragment : AbsFragment<PregnancyToBabyScreen, PregnancyToBabyViewModel>() {

	override val vm: PregnancyToBabyViewModel by viewModel()
	override val layout: Int
		get() = R.layout.compose_view

	// TopBar VM
	private val topBarViewModel: TopBarViewModel by viewModel()

	/**
	 * This is null when _binding is absent or is not a ComposeViewBinding, and setContent then
	 * shows nothing.
	 */
	private val binding get() = _binding as? ComposeViewBinding

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setContent()
	}

	override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

	private fun setContent() {
		binding?.root?.setContent {

			// The constant key starts the event collector once when the content enters composition
			// and cancels it when the content leaves.
			LaunchedEffect(null) {
				listenEvent()
			}

			val state = vm.state.collectAsState()
			// The constant key sets the initial date once when the content enters composition,
			// not on every recomposition of this block.
			LaunchedEffect(null) {
				vm.setDate(LocalDate.now())
			}
			ProvideWindowInsets {

				PregnancyToBabyCompleteView(
					topBarViewModel = topBarViewModel,
					model = state,
					onBack = { vm.onBack() },
					onDateSelected = { date -> vm.setDate(date) },
					onConfirm = { vm.onConfirm() }
				)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		activity?.window?.run {
			statusBarColor = Color.TRANSPARENT
			WindowCompat.setDecorFitsSystemWindows(this, false)
		}
	}

	override fun onPause() {
		super.onPause()
		removeRetainedView()
		activity?.window?.run {
			// This restores default system-window fitting for whatever shows next, but the status
			// bar colour stays transparent.
			WindowCompat.setDecorFitsSystemWindows(this, true)
		}
	}

	private suspend fun listenEvent(): Unit = vm.events.collect { event ->
		when (event) {
			is PregnancyToBabyEvent.TopBarFeedback -> {
				topBarViewModel.action(
					intent = Intent.ShowTopBar(
						topBarData = TopBarData(
							message = getStringFromError(event.errorType),
							duration = 2000,
							color = resources.getColor(
								R.color.feedback_error,
								null
							)
						)
					)
				)
			}
		}
	}

	/**
	 * Each error type maps to one localized message, so a new error type needs its own branch
	 * here.
	 */
	private fun getStringFromError(error: PregnancyToBabyError): String = when (error) {
		PregnancyToBabyError.PregnancyNotFound -> resources.getString(R.string.im_birth_error_pregnancy_not_found)
		PregnancyToBabyError.InvalidDate -> resources.getString(R.string.im_birth_error_invalid_date)
		PregnancyToBabyError.FailedSaveBirth -> resources.getString(R.string.im_birth_error_failed_save)
		PregnancyToBabyError.DateInTheFuture -> resources.getString(R.string.im_birth_error_future_date)
	}

}
