/*
 * Lets the user manage a pregnancy's shared birth-list page: publishing it, setting its theme,
 * registry link and comment permission, adding or deleting thank-you comments, and opening or
 * sharing its links. Each edit runs as a coroutine against the birth-list repository and either
 * stores the returned page through setPage or, for comment changes, refetches the page. The
 * current pregnancy and page are shared state that every action reads. The screen learns of
 * results only through the errorAction and pageChanged callbacks, which it must assign before
 * actions run.
 */
package com.norleria.business.logic.birthlist

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.birthlist.BirthListManageActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.shareLinkIntent
import com.norleria.commons.models.ObError
import com.norleria.data.BirthListRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserRepository
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.birthlist.PregnancyPage
import com.norleria.models.domain.birthlist.Thank
import com.norleria.models.domain.error.AddSharePageThanksCommentTooLong
import com.norleria.models.domain.error.AddSharePageThanksCommentTooShort
import com.norleria.models.domain.error.AddSharePageThanksMissingComment
import com.norleria.models.domain.error.AddSharePageThanksPageNotFound
import com.norleria.models.domain.error.AddSharePageThanksPregnancyNotFound
import com.norleria.models.domain.error.UpdateSharePageInvalidBirthListUrl
import com.norleria.models.domain.error.UpdateSharePageInvalidTheme
import com.norleria.models.domain.error.UpdateSharePageNotFound
import com.norleria.models.domain.error.UpdateSharePagePregnancyNotFound
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin supplies the repositories and Resources lazily through inject, so they resolve on first use
 * rather than at construction.
 */
class BirthListManageViewModel : AbsViewModel<BirthListManageScreen>(),
    BirthListManageActions,
    KoinComponent {

    private val birthListRepository by inject<BirthListRepository>()
    private val pregnancyRepository by inject<PregnancyRepository>()
    private val userRepository by inject<UserRepository>()
    private val resources by inject<Resources>()

    // region Variables
    private var pregnancy: Pregnancy? = null

    private var page: PregnancyPage? = null
    /**
     * Every successful load or edit goes through here, so this is the single point that notifies
     * the screen. The notification fires only when both page and pregnancy are non-null, so a page
     * whose pregnancy was not found is stored but never shown.
     */
    private fun setPage(value: PregnancyPage?) {
        page = value
        if (page != null && pregnancy != null) pageChanged(
            page!!,
            pregnancy!!,
            userRepository.user
        )
    }
    // endregion

    // region Actions
    override fun resumed() {
        super.resumed()

        // Three cases are handled. Arguments holding a page look up the matching pregnancy.
        // Missing arguments refetch with whatever pregnancy is already held. Arguments without a
        // page do nothing.
        val args = arguments
        if (args != null) {
            args.pregnancyPage?.let { page ->
                pregnancy = pregnancyRepository.pregnancies.firstOrNull {
                    // The page refers to its pregnancy by server id, so the local list is matched
                    // on serverId. No match leaves pregnancy null.
                    it.serverId == page.pregnancy.id
                }

                // On the first resume the passed page is used directly. Later resumes refetch
                // instead, so edits made since the arguments were built are not overwritten by
                // that older page.
                if (this.page == null) setPage(page) else update()
            }
        } else update()
    }

    override fun publish(p: Boolean) {
        // Each action launches its own coroutine in viewModelScope, so overlapping requests can
        // finish in any order and the last one to complete decides the stored page.
        viewModelScope.launch {
            birthListRepository.updatePage(pregnancy, active = p).either(
                { setPage(it) },
                ::handleUpdateError
            )
        }
    }

    override fun preview() {
        // Link actions do nothing until a page has been loaded.
        page?.let {
            launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it.relativesUrl)))
        }
    }

    override fun shareProgressPage() {
        page?.let {
            // The progress page is shared through relativesUrl, while the birth list below uses
            // othersUrl.
            launchIntent(shareLinkIntent(it.relativesUrl, ""))
        }
    }

    override fun shareBirthList() {
        page?.let {
            launchIntent(shareLinkIntent(it.othersUrl, ""))
        }
    }

    override fun birthListUrl(url: String) {
        // Pasted share text keeps only its last word; a bare registry path gets the store host
        val mod = url.trim().let {
            when {
                it.isBlank() -> it
                it.contains(' ') -> it.split(' ').last()
                it.startsWith("/baby-reg/") -> "https://www.amazon.it$it"
                else -> it
            }
        }

        viewModelScope.launch {
            birthListRepository.updatePage(pregnancy, birthListUrl = mod).either(
                { setPage(it) },
                ::handleUpdateError
            )
        }
    }

    override fun theme(theme: PregnancyPageTheme) {
        viewModelScope.launch {
            birthListRepository.updatePage(pregnancy, theme = theme).either(
                { setPage(it) },
                ::handleUpdateError
            )
        }
    }

    override fun allowThanks(allow: Boolean) {
        viewModelScope.launch {
            birthListRepository.updatePage(pregnancy, allowThanks = allow).either(
                { setPage(it) },
                ::handleUpdateError
            )
        }
    }

    override fun comment(c: String) {
        viewModelScope.launch {
            // The thank call returns no page to store, so success triggers a full refetch through
            // update().
            birthListRepository.addThank(pregnancy, c).either(
                { update() },
                ::handleAddThankError
            )
        }
    }

    override fun deleteComment(thank: Thank) {
        viewModelScope.launch {
            birthListRepository.deleteThank(thank).either(
                { update() },
                ::handleDeleteThankError
            )
        }
    }

    override fun whereIsLink() {
        // This link and the one below are fixed and do not depend on the page or pregnancy.
        launchIntent(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.it/gp/help/customer/display.html/ref=as_li_ss_tl?nodeId=201936800&linkCode=ll2&tag=AMAZON_ASSOCIATE_TAG&linkId=AMAZON_LINK_ID&language=it_IT")
            )
        )
    }

    override fun createOnAmazon() {
        launchIntent(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.amazon.it/baby-reg/homepage/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=AMAZON_ASSOCIATE_TAG&linkId=AMAZON_LINK_ID&language=it_IT")
            )
        )
    }
    // endregion

    // region Helpers
    private fun update() {
        viewModelScope.launch {
            // A successful fetch goes through setPage and so reaches pageChanged. A failure shows
            // only a generic page error.
            birthListRepository.getPage(pregnancy).either(
                { setPage(it) },
                ::handleGetError
            )
        }
    }

    private fun handleUpdateError(err: ObError) {
        // Missing pregnancy and missing page share one message. Any error type not listed falls
        // back to the server-error text.
        when (err) {
            is UpdateSharePagePregnancyNotFound,
            is UpdateSharePageNotFound -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_page_not_found)
                )
            )
            is UpdateSharePageInvalidTheme -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_invalid_theme)
                )
            )
            is UpdateSharePageInvalidBirthListUrl -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_invalid_url)
                )
            )
            else -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_error_server),
                )
            )
        }
    }

    private fun handleGetError(err: ObError) {
        // The error type is ignored, so every fetch failure shows the same message.
        errorAction(
            UiError(
                message = resources.getString(R.string.im_birth_list_manage_error_page)
            )
        )
    }

    private fun handleAddThankError(err: ObError) {
        // Validation failures get their own messages, while unlisted errors reuse the generic page
        // error rather than the server error used for updates.
        when (err) {
            is AddSharePageThanksPregnancyNotFound,
            is AddSharePageThanksPageNotFound -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_page_not_found)
                )
            )
            is AddSharePageThanksMissingComment -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_comment_empty),
                )
            )
            is AddSharePageThanksCommentTooLong -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_comment_too_long)
                )
            )
            is AddSharePageThanksCommentTooShort -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_comment_too_short)
                )
            )
            else -> errorAction(
                UiError(
                    message = resources.getString(R.string.im_birth_list_manage_error_page)
                )
            )
        }
    }

    private fun handleDeleteThankError(err: ObError) {
        // Like fetch failures, every delete failure maps to the generic page error.
        errorAction(
            UiError(
                message = resources.getString(R.string.im_birth_list_manage_error_page)
            )
        )
    }
    // endregion

    // region Callbacks
    var errorAction = { _: UiError -> }                                     // UiError
    /**
     * Both callbacks default to no-ops, so results that arrive before the screen assigns them are
     * dropped silently. pageChanged receives the current user, which may be null.
     */
    var pageChanged = { _: PregnancyPage, _: Pregnancy, _: User? -> }
    // endregion
}
