/*
 * Checks a user-entered one-time code against the code held in the screen arguments' pregnancy
 * page. On a match, it records the confirmation time on the matching local pregnancy through the
 * birth list repository. matchOtp is only filled in resumed, so confirm depends on resumed having
 * run first. Success replaces the screen with the manage screen for the returned page, and any
 * mismatch or update failure reaches the screen as a localized UiError through errorAction.
 */
package com.norleria.business.logic.birthlist

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.birthlist.BirthListOtpActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.commons.models.ObError
import com.norleria.data.BirthListRepository
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.error.UpdateSharePageInvalidBirthListUrl
import com.norleria.models.domain.error.UpdateSharePageInvalidTheme
import com.norleria.models.domain.error.UpdateSharePageNotFound
import com.norleria.models.domain.error.UpdateSharePagePregnancyNotFound
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

class BirthListOtpViewModel :
    AbsViewModel<BirthListOtpScreen>(),
    BirthListOtpActions {
    private val birthListRepository by inject<BirthListRepository>()
    private val pregnancyRepository by inject<PregnancyRepository>()
    private val resources by inject<Resources>()
    /**
     * Holds the expected code copied from the arguments in resumed.
     */
    private var matchOtp: String = ""
    var otp: String = ""
    var errorAction: (UiError) -> Unit = {}

    override fun resumed() {
        super.resumed()
        // The !! throws a NullPointerException if the arguments, their page or its code is null.
        matchOtp = arguments?.pregnancyPage?.otp!!
    }

    override fun confirm() {
        // contentEquals compares characters exactly, so "1234 " does not match "1234".
        if (otp.contentEquals(matchOtp)) {
            viewModelScope.launch {
                val page = arguments?.pregnancyPage ?: return@launch
                // Stays null when no local pregnancy has a serverId equal to the page's pregnancy
                // id, and that null is passed to updatePage.
                val pregnancy = pregnancyRepository.pregnancies
                    .firstOrNull { it.serverId == page.pregnancy.id }

                val result = birthListRepository.updatePage(
                    pregnancy = pregnancy,
                    otpConfirmedDateTime = LocalDateTime.now()
                )
                // either runs the first lambda on success with the updated page and the second on
                // failure with the error.
                result.either(
                    { replace(BirthListManageScreen(pregnancyPage = it)) },
                    { handleUpdateError(it) }
                )
            }
            // Returns before the coroutine finishes, and it also skips the invalid-code error
            // below.
            return
        }
        errorAction(
            UiError(
                message = resources.getString(R.string.im_birth_list_otp_error_invalid)
            )
        )
    }

    private fun handleUpdateError(error: ObError) {
        // Both not-found errors share one message, and any unlisted error type gets the generic
        // server message.
        when (error) {
            is UpdateSharePagePregnancyNotFound, is UpdateSharePageNotFound -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_otp_error_page_not_found)
                )
            )
            is UpdateSharePageInvalidTheme -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_otp_error_invalid_theme)
                )
            )
            is UpdateSharePageInvalidBirthListUrl -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_otp_error_invalid_url)
                )
            )
            else -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_error_server)
                )
            )
        }
    }
}
