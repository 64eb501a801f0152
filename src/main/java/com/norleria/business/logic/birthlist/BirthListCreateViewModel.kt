/*
 * Links an external birth list URL and a theme into a share page, then moves to the next screen
 * depending on the result. The screen sets theme and birthListUrl and assigns errorAction; create
 * normalises the URL, asks BirthListRepository to create the page and, on success, replaces the
 * screen with the OTP or management screen. Each known creation error is mapped to a localised
 * message passed to errorAction. When the page already exists, pregnancyPage fetches it and opens
 * its management screen instead.
 */
package com.norleria.business.logic.birthlist

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.birthlist.BirthListCreateActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.data.BirthListRepository
import com.norleria.models.domain.error.CreateSharePageAlreadyExists
import com.norleria.models.domain.error.CreateSharePageInvalidBirthListUrl
import com.norleria.models.domain.error.CreateSharePageInvalidTheme
import com.norleria.models.domain.error.CreateSharePageMissingTheme
import com.norleria.models.domain.error.CreateSharePagePregnancyNotFound
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.utils.UiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Both coroutines run in viewModelScope, so they are cancelled together with the view model.
 */
class BirthListCreateViewModel : AbsViewModel<BirthListCreateScreen>(), BirthListCreateActions {

    private val birthListRepository: BirthListRepository by inject()
    internal val resources: Resources by inject()

    /**
     * Default theme sent to createPage unless the screen changes it first.
     */
    var theme: PregnancyPageTheme = PregnancyPageTheme.Yellow
    /**
     * Raw text from the screen. create trims it and may rewrite it in place, so after a call the
     * field holds the normalised value that was sent.
     */
    var birthListUrl: String = ""

    /**
     * Defaults to a no-op, so failure messages are dropped until the screen assigns a handler.
     */
    var errorAction: (UiError) -> Unit = {}
    var consensus: Boolean = false

    /**
     * Opens a fixed help page in an external viewer through an ACTION_VIEW intent, and changes no
     * state.
     */
    override fun whereIsLink() {
        launchIntent(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.it/gp/help/customer/display.html/ref=as_li_ss_tl?nodeId=201936800&linkCode=ll2&tag=ASSOCIATE_TAG_PLACEHOLDER&linkId=LINK_ID_PLACEHOLDER&language=it_IT")
            )
        )
    }

    /**
     * Works like whereIsLink, but opens the page where a birth list can be made.
     */
    override fun createOnAmazon() {
        launchIntent(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.it/baby-reg/homepage/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=ASSOCIATE_TAG_PLACEHOLDER&linkId=LINK_ID_PLACEHOLDER&language=it_IT")
            )
        )
    }

    override fun create() {
        // Trimming first ensures that, if a space remains, the last token of the split is
        // non-empty.
        birthListUrl = birthListUrl.trim()
        if (birthListUrl.isNotBlank()) {
            if(birthListUrl.contains(' ')) {
                // Text containing a link: keep the last space-separated portion, which is most probably the link.
                birthListUrl = birthListUrl.split(' ').last()
            }
            else if(birthListUrl.startsWith("/baby-reg/")) {
                // Only the Amazon birth list path: prepend the host.
                birthListUrl = "https://www.amazon.it$birthListUrl"
            }
        }

        // A blank URL skips normalisation and is passed to the repository unchanged.
        viewModelScope.launch {
            // No pregnancy is given, and thanks start disallowed.
            // either runs exactly one of the two callbacks.
            birthListRepository.createPage(pregnancy = null, theme, birthListUrl, allowThanks = false).either(
                {
                    if(it.otpConfirmedDateTimeSeconds == null) {
                        // A null OTP confirmation timestamp means the page still has to go through
                        // confirmation.
                        replace(BirthListOtpScreen(pregnancyPage = it))
                    }
                    else {
                        // Already confirmed, so the flow goes straight to management.
                        replace(BirthListManageScreen(pregnancyPage = it))
                    }
                },
                {
                    when (it) {
                        is CreateSharePagePregnancyNotFound -> {
                            // Each error branch only reports a message and leaves the current
                            // screen in place.
                            errorAction(
                                UiError(
                                    message = resources.getString(
                                        R.string.im_birth_list_create_error_pregnancy_not_found
                                    )
                                )
                            )
                        }
                        is CreateSharePageMissingTheme, is CreateSharePageInvalidTheme -> {
                            // Missing and invalid theme share one message.
                            errorAction(
                                UiError(
                                    message = resources.getString(
                                        R.string.im_birth_list_create_error_theme
                                    )
                                )
                            )
                        }
                        is CreateSharePageInvalidBirthListUrl -> {
                            errorAction(
                                UiError(
                                    message = resources.getString(
                                        R.string.im_birth_list_create_error_link
                                    )
                                )
                            )
                        }
                        is CreateSharePageAlreadyExists -> {
                            // The error is reported first, and the flow then recovers by loading
                            // the existing page.
                            errorAction(
                                UiError(
                                    message = resources.getString(
                                        R.string.im_birth_list_create_error_page_already_exists
                                    )
                                )
                            )

                            // Navigation to the existing page happens in a separate coroutine,
                            // about a second after the message.
                            pregnancyPage()
                        }
                        else -> {
                            // Any other failure type falls back to the generic server message.
                            errorAction(
                                UiError(
                                    message = resources.getString(
                                        R.string.im_error_server
                                    )
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Obtain the existing page and open its management screen.
     */
    internal fun pregnancyPage() {
        // Runs independently of create's coroutine, so create's failure callback returns right
        // away.
        viewModelScope.launch {

            // Wait a second before fetching the page
            delay(1 * 1000L)

            // On success the current screen is replaced with management. On failure only a message
            // is reported, and the user stays on this screen.
            birthListRepository.getPage(pregnancy = null).either(
                {
                    replace(BirthListManageScreen(pregnancyPage = it))
                },
                {
                    errorAction(
                        UiError(
                            message = resources.getString(R.string.im_birth_list_create_error_page)
                        )
                    )
                }
            )
        }
    }
}
