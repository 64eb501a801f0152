/*
 * Drives the pregnancy week-info screen by looking up a week text by its id in TextsRepository and
 * pushing the text, category, analytics-style space name and week labels to the view through the
 * callback properties. A lookup runs on every resume and again whenever the user steps to the next
 * or previous week. Those steps rewrite the screen arguments' weekInfoId, so later resumes show
 * the same week. Banner taps either open an external URL or go through DeepLinkingManager, whose
 * URI handlers, registered in init, call the private navigation methods. The view must assign the
 * callbacks before resumed() runs, or the first update is lost to the no-op defaults.
 */
package com.norleria.business.logic.status

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.status.WeekInfoActions
import com.norleria.business.deeplinking.DeepLinkingManager
import com.norleria.business.deeplinking.impls.LocalDeepLinkIntentHandler
import com.norleria.business.deeplinking.impls.handlers.BirthClassUriHandler
import com.norleria.business.deeplinking.impls.handlers.Contest2021UriHandler
import com.norleria.business.deeplinking.impls.handlers.FitnessUriHandler
import com.norleria.business.deeplinking.impls.handlers.PharmapUriHandler
import com.norleria.business.deeplinking.impls.handlers.PregnancyPageUriHandler
import com.norleria.business.deeplinking.impls.handlers.RegistrationUriHandler
import com.norleria.business.deeplinking.impls.handlers.SecondHandUriHandler
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.pharmap.PharmapScreen
import com.norleria.business.screens.ContestScreen
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.business.screens.status.WeekInfoScreen
import com.norleria.data.BirthListRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.TextsRepository
import com.norleria.imamma.IMC
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.models.domain.status.PregnancyWeekText
import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import com.norleria.models.enums.PregnancyWeekTextType
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.utils.UiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class WeekInfoViewModel : AbsViewModel<WeekInfoScreen>(), WeekInfoActions {
    private val resources: Resources by inject()
    private val textsRepository: TextsRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val birthListRepository: BirthListRepository by inject()
    private val deepLinkingManager: DeepLinkingManager by inject()
    private val imc: IMC by inject()

    /**
     * Every callback defaults to a no-op, so updates fired before the view binds its lambdas are
     * silently dropped.
     */
    var categoryChanged: (String) -> Unit = {}
    var textChanged: (PregnancyWeekText?) -> Unit = {}
    var pregnancyWeekChanged: (String) -> Unit = {}
    var spaceNameChanged: (String) -> Unit = {}
    var weekChanged: (String) -> Unit = {}
    /**
     * The Boolean tells whether the neighbouring week differs from the current one after clamping,
     * so the view can disable the button at week 1 or 40.
     */
    var nextWeekChanged: (String, Boolean) -> Unit = { _, _ -> }
    var previousWeekChanged: (String, Boolean) -> Unit = { _, _ -> }
    var errorAction: (UiError) -> Unit = {}

    /**
     * Holds the text last found by updateWeekInfo. When it is null, nextWeek and previousWeek
     * return without doing anything.
     */
    var pregnancyText: PregnancyWeekText? = null

    init {
        // Each key maps a deep-link target to a handler wrapping one of this class's navigation
        // methods. The chained calls register all of them on the shared manager once per view
        // model instance.
        deepLinkingManager
            .setUriHandler("concorsoimamma", Contest2021UriHandler(::contest))
            .setUriHandler("fitness", FitnessUriHandler(::fitness))
            .setUriHandler("2hand", SecondHandUriHandler(::secondHandProducts))
            .setUriHandler("pharmacy", PharmapUriHandler(::pharmap))
            .setUriHandler("prebirthingcourse", BirthClassUriHandler(::birthClass))
            .setUriHandler("registration", RegistrationUriHandler(::register))
            .setUriHandler("webpage", PregnancyPageUriHandler(::pregnancyPage))

        deepLinkingManager.addIntentHandler(LocalDeepLinkIntentHandler())
    }

    override fun resumed() {
        super.resumed()

        // Re-reads the arguments on each resume instead of once in init, so a weekInfoId changed
        // by week navigation is honoured.
        arguments?.let(::updateWeekInfo)
    }

    override fun close() {
        back()
    }

    override fun ad(url: String) {
        if (url.isNotEmpty()) {
            if (url.startsWith("imamma://")) {
                handleDeepLinks(Intent().apply {
                    putExtra("click_url", url)
                    putExtra("deep_linking_source", RegistrationSource.WeekArticlesBanner.type)
                })
            } else {
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    override fun nextWeek() {
        pregnancyText?.run {
            // The search looks for the same text type and twin/single kind one week later, with
            // the week zero-padded to two digits: week "09" becomes 9, then 10, then "10". Because
            // singleOrNull gives null for both no match and duplicate matches, either case leaves
            // the screen unchanged.
            val pregnancyWeekText = textsRepository.pregnancyWeekTexts.singleOrNull {
                it.type == type && it.pregnancyType == if (pregnancyRepository.twins) {
                    PregnancyWeekTextPregnancyType.Twin
                } else {
                    PregnancyWeekTextPregnancyType.Single
                } && it.week == "%02d".format(week.toInt() + 1)
            } ?: return
            // The new id is written into the arguments before the refresh, because updateWeekInfo
            // reads the id from there.
            arguments?.weekInfoId = pregnancyWeekText.id
            arguments?.let(::updateWeekInfo)
        }
    }

    override fun previousWeek() {
        pregnancyText?.run {
            // This mirrors nextWeek with week − 1. Stepping back from "01" looks for "00", and the
            // method returns if no such text exists.
            val pregnancyWeekText = textsRepository.pregnancyWeekTexts.singleOrNull {
                it.type == type && it.pregnancyType == if (pregnancyRepository.twins) {
                    PregnancyWeekTextPregnancyType.Twin
                } else {
                    PregnancyWeekTextPregnancyType.Single
                } && it.week == "%02d".format(week.toInt() - 1)
            } ?: return
            arguments?.weekInfoId = pregnancyWeekText.id
            arguments?.let(::updateWeekInfo)
        }
    }

    private fun updateWeekInfo(weekInfoScreen: WeekInfoScreen) {
        val weekInfoId = weekInfoScreen.weekInfoId
        val weekInfoType = weekInfoScreen.weekInfoType

        // Finds the text by id alone. Zero or several matches give null, and the view is then told
        // null with no other labels updated.
        pregnancyText = textsRepository.pregnancyWeekTexts.singleOrNull {
            it.id == weekInfoId
        }

        textChanged(pregnancyText)

        pregnancyText?.run {
            // The category label comes from the screen's weekInfoType, while the space name below
            // uses the loaded text's own type. Child maps to the twins string when
            // pregnancyRepository.twins is set.
            categoryChanged(
                when (weekInfoType) {
                    PregnancyWeekTextType.Activities -> {
                        resources.getString(R.string.im_pregnancy_info_activity)
                    }
                    PregnancyWeekTextType.Suggestions -> {
                        resources.getString(R.string.im_pregnancy_info_suggestion)
                    }
                    PregnancyWeekTextType.Mother -> {
                        resources.getString(R.string.im_pregnancy_info_mother)
                    }
                    PregnancyWeekTextType.Child -> if (pregnancyRepository.twins) {
                        resources.getString(R.string.im_pregnancy_info_twins)
                    } else {
                        resources.getString(R.string.im_pregnancy_info_child)
                    }
                    PregnancyWeekTextType.Unknown -> {
                        ""
                    }
                }
            )
            // The week string is inserted raw, keeping its padding: a Mother text for week "05"
            // yields "mamma_settimana_05". An Unknown type yields "_settimana_05".
            spaceNameChanged("${when (type) {
                PregnancyWeekTextType.Activities -> "attivita"
                PregnancyWeekTextType.Suggestions -> "curiosita"
                PregnancyWeekTextType.Mother -> "mamma"
                PregnancyWeekTextType.Child -> "bambino"
                PregnancyWeekTextType.Unknown -> ""
            }}_settimana_${week}")

            // week must parse as an integer, or toInt throws here.
            val currentWeek = week.toInt()
            // Neighbours are clamped to 1..40. For week 40, next stays 40 and its flag is false;
            // for week 12, previous is 11 and next is 13, both enabled.
            val previousWeek = (currentWeek - 1).coerceAtLeast(1)
            val nextWeek = (currentWeek + 1).coerceAtMost(40)

            pregnancyWeekChanged(resources.getString(R.string.im_pregnancy_info_week, currentWeek))
            weekChanged("$currentWeek")
            previousWeekChanged(resources.getString(R.string.im_pregnancy_week, previousWeek), previousWeek != currentWeek)
            nextWeekChanged(resources.getString(R.string.im_pregnancy_week, nextWeek), nextWeek != currentWeek)
        }
    }

    private fun handleDeepLinks(intent: Intent) {
        deepLinkingManager.submitIntent(intent)
    }

    private fun contest() {
        navigate(ContestScreen())
    }

    private fun secondHandProducts() {
        navigate(SecondHandProductsScreen())
    }

    private fun pharmap() {
        navigate(PharmapScreen())
    }

    private fun fitness() {
        navigate(FitnessScreen())
    }

    private fun birthClass() {
        navigate(BirthClassScreen())
    }

    private fun register(source: RegistrationSource?) {
        // Builds the registration start from the current app state: user gender and fertility
        // state come from the IMC interactor manager. A null source gives a null app source.
        val userGender = imc.appInteractorManager().state().userGender
        val fertilityState = imc.appInteractorManager().fertilityState()
        val appSource = source?.let { RegistrationSource.toAppSource(it) }
        val registrationObject = RegistrationObject.Builder(userGender, fertilityState, appSource)

        navigate(MVIScreen(NavigationScreen.Registration.Personal(registrationObject)))
    }

    private fun pregnancyPage() {
        // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared
        // during the one-second wait or the fetch.
        viewModelScope.launch {
            delay(1_000)
            // When getPage yields a page, a null OTP confirmation time sends the user to OTP
            // confirmation and a set one to page management. In the other branch the user goes to
            // list creation.
            birthListRepository.getPage(pregnancyRepository.currentPregnancy).either(
                { page ->
                    if (page.otpConfirmedDateTimeSeconds == null) {
                        navigate(BirthListOtpScreen(page))
                    } else {
                        navigate(BirthListManageScreen(page))
                    }
                },
                {
                    navigate(BirthListCreateScreen())
                }
            )
        }
    }
}
