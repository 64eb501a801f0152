/*
 * Drives the screen that confirms a phone number with an SMS code. The number, code and
 * confirmation id come from the screen arguments in resumed(). resendSms() asks for a new code and
 * replaces that state. confirm() then sends the stored confirmation id. Chronometers limit
 * resending and, when the flow is not mandatory, going back.
 */
package com.norleria.business.logic.profile

import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.profile.OtpActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.consensus.ConsensusV5Screen
import com.norleria.business.screens.profile.OtpScreen
import com.norleria.business.screens.profile.UpdateConsensusScreen
import com.norleria.business.tasks.SyncCloudTask
import com.norleria.business.utils.Chronometer
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.data.AppState
import com.norleria.models.config.FeaturesConfigByLocale
import com.norleria.data.UserRepository
import com.norleria.models.Events
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.error.ValidateNumberInvalidNumber
import com.norleria.models.domain.error.ValidateNumberNumberAlreadyPresent
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class OtpViewModel : AbsViewModel<OtpScreen>(), OtpActions {
	private val userRepository: UserRepository by inject()
	private val tasks: Tasks by inject()
	private var user: User? = null

	/**
	 * Seeded from arguments in resumed() and replaced after each successful resend; confirm()
	 * sends only confirmSmsId.
	 */
	var serverOtp: String = ""
	private var confirmSmsId: Long = 0L
	private var prefix: String = ""
	private var phoneNumber: String = ""

	private val resendSmsChronometer = Chronometer()
	private val changeNumberChronometer = Chronometer()
	private var backEnabled = true

	var resendSmsSecondsChanged: (Long) -> Unit = { }
	var resendSmsEnabledAction: (Boolean) -> Unit = { }
	var cantGoBackInfo: () -> Unit = { }
	var success: () -> Unit = { }
	var error: (uiError: UiError) -> Unit = { }

	override fun resumed() {
		super.resumed()


		user = userRepository.user
		userRepository.userChanged(this) {
			user = it
		}

		// With no arguments, the number fields keep their empty defaults and back stays enabled.
		arguments?.let {
			prefix = it.prefix
			phoneNumber = it.phoneNumber
			serverOtp = it.otp
			confirmSmsId = it.confirmSmsId

			// When the flow is not mandatory, back is locked until changeNumberChronometer reports
			// 120 seconds.
			if (!it.mandatory) {
				backEnabled = false
				changeNumberChronometer.tick = { sec ->
					if (sec >= 120) {
						backEnabled = true
					}
				}
				changeNumberChronometer.start()
			}
		}
	}

	override suspend fun beforeBack(): Boolean {
		if (arguments?.mandatory == false && !backEnabled) {
			cantGoBackInfo()
		}

		// True only when arguments exist, mandatory is false and back is unlocked, so a mandatory
		// flow or missing arguments always gives false.
		return arguments?.mandatory == false && backEnabled
	}

	override fun resendSms() {
		resendSmsEnabledAction(false)

		// Each call installs a new tick and calls start() again; at 60 seconds resending is
		// re-enabled and the chronometer is ended.
		resendSmsChronometer.tick = { seconds ->
			resendSmsSecondsChanged(seconds.toLong())

			if (seconds >= 60) {
				resendSmsEnabledAction(true)
				resendSmsChronometer.end()
			}
		}
		resendSmsChronometer.start()

		viewModelScope.launch {
			// Prefix and number are joined directly, for example "+39" and "3331234567" give
			// "+393331234567".
			authRepository.validateNumber("$prefix$phoneNumber").either({ response ->
				serverOtp = response.otp
				confirmSmsId = response.confirmSmsId
			}, {
				when (it) {
					is ValidateNumberInvalidNumber -> error(UiError(R.string.im_error_invalid_number))
					is ValidateNumberNumberAlreadyPresent -> error(UiError(R.string.im_error_existing_number))
					else -> error(UiError(R.string.im_error_server))
				}
			})
		}
	}

	override fun editNumber() {
		back()
	}

	override fun confirm() {
		viewModelScope.launch {
			userRepository.updatePhoneNumber(confirmSmsId)
				.either({
					// With the old onboarding on first run, the flow only advances state and skips
					// the consent checks.
					if (!FeaturesConfigByLocale.isNewOnBoardinEnabled() && AppState.firstRun()) {
						advanceState()
					} else {
						if (arguments?.mandatory == true) {
							// A null privacy5Accepted counts as not refused: privacyAccepted true
							// syncs and resets to tabs, while privacyAccepted false opens
							// UpdateConsensusScreen.
							val privacyAccepted = it.flags?.privacyAccepted == true
							val privacy5NotRefused = it.flags?.privacy5Accepted != false
							if (privacyAccepted && privacy5NotRefused) {
								tasks.addTask(SyncCloudTask()).build()
								eventBus.post(Events.ResetToTabs)
							} else if (!privacy5NotRefused) {
								navigate(ConsensusV5Screen())
							} else {
								navigate(UpdateConsensusScreen(true))
							}
						} else {
							// In a flow that is not mandatory, the success callback runs before
							// the reset to tabs.
							success()
							eventBus.post(Events.ResetToTabs)
						}
					}
				}, { error(UiError(R.string.im_error_server)) })
		}

	}
}
