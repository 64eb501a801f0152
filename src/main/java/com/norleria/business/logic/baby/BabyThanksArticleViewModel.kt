/*
 * View model for a baby-text article screen: on each resume it copies title, content and image
 * from the screen arguments and passes them to textChanged once all three are present. Banner
 * clicks go through ad. A url with the app's own scheme is put into an Intent and submitted to the
 * deep-linking manager, whose handlers, registered in init, map string keys to this class's
 * navigation methods. Any other url is opened with ACTION_VIEW. The handlers are registered in
 * init, so they are in place before ad can submit an intent.
 */
package com.norleria.business.logic.baby

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.baby.BabyTextsActions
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
import com.norleria.business.screens.baby.BabyThanksArticleScreen
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.data.BirthListRepository
import com.norleria.data.PregnancyRepository
import com.norleria.imamma.IMC
import com.norleria.imamma.baby_texts.models.business.TimeInfo
import com.norleria.imamma.baby_texts.models.business.Title
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.utils.UiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Receives screen actions through BabyTextsActions and turns them into navigation, external
 * intents or deep-link submissions.
 */
class BabyThanksArticleViewModel
    : AbsViewModel<BabyThanksArticleScreen>(), BabyTextsActions {
    private val pregnancyRepository by inject<PregnancyRepository>()
    private val birthListRepository by inject<BirthListRepository>()
    private val deepLinkingManager by inject<DeepLinkingManager>()
    private val imc by inject<IMC>()


    private var babyTextTitle: String? = null
    private var babyTextContent: String? = null
    private var babyTextImage: String? = null

    // Callbacks default to no-ops, so calls made before the screen assigns them are dropped
    // without error.
    var categoryChanged: ((Title) -> Unit) = {}
    var textChanged: ((String, String, String) -> Unit) = { _, _, _ -> }
    var pregnancyWeekChanged: ((TimeInfo) -> Unit) = {}
    var spaceNameChanged: ((String) -> Unit) = {}
    var errorAction: ((UiError) -> Unit) = {}

    init {
        // Each setUriHandler call returns the manager, which lets the registrations chain; every
        // key is bound to a handler wrapping a method reference from this class.
        deepLinkingManager.setUriHandler(
            "concorsoimamma",
            Contest2021UriHandler(::contest)
        ).setUriHandler(
            "fitness",
            FitnessUriHandler(::fitness)
        ).setUriHandler(
            "2hand",
            SecondHandUriHandler(::secondHandProducts)
        ).setUriHandler(
            "pharmacy",
            PharmapUriHandler(::pharmap)
        ).setUriHandler(
            "prebirthingcourse",
            BirthClassUriHandler(::birthClass)
        ).setUriHandler(
            "registration",
            RegistrationUriHandler(::register)
        ).setUriHandler(
            "webpage",
            PregnancyPageUriHandler(::pregnancyPage)
        )
        deepLinkingManager.addIntentHandler(LocalDeepLinkIntentHandler())
    }

    override fun resumed() {
        super.resumed()
        // When arguments are null, the fields keep their earlier values and no update fires;
        // otherwise the text is pushed again on every resume.
        arguments?.run {
            babyTextTitle = title
            babyTextContent = content
            babyTextImage = image

            updateWeekInfo()
        }
    }

    override fun close() {
        back()
    }

    override fun ad(url: String) {
        if (url.isNotEmpty()) {
            // takeIf gives null when the prefix is missing, and that null selects the
            // external-launch branch.
            val params = url.takeIf { it.startsWith("imamma://") }
            if (params != null) {
                val intent = Intent()
                intent.putExtra("click_url", params)
                intent.putExtra("deep_linking_source", RegistrationSource.WeekArticlesBanner.type)
                handleDeepLinks(intent)
            } else {
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    private fun updateWeekInfo() {
        // Any missing field returns early, so textChanged fires only when title, content and image
        // are all non-null.
        val title = this.babyTextTitle ?: return
        val content = this.babyTextContent ?: return
        val image = this.babyTextImage ?: return

        textChanged(title, content, image)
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

    // Gender and fertility state are read from the app interactor manager at call time. A null
    // appSource passes null to the builder instead of a converted app source.
    private fun register(appSource: RegistrationSource?) {
        val userGender = imc.appInteractorManager().state().userGender
        val fertilityState = imc.appInteractorManager().fertilityState()
        val registration = RegistrationObject.Builder(
            userGender,
            fertilityState,
            appSource?.let { RegistrationSource.toAppSource(it) }
        )
        val screen = NavigationScreen.Registration.Personal(registration)
        navigate(MVIScreen(screen))
    }

    private fun pregnancyPage() {
        // Launched in viewModelScope, so the work is cancelled if the view model is cleared during
        // the fixed 1000 ms wait or while loading.
        viewModelScope.launch {
            delay(1_000)
            val currentPregnancy = pregnancyRepository.currentPregnancy
            val page = birthListRepository.getPage(currentPregnancy)
            // The first lambda receives the loaded page: a null OTP confirmation time leads to the
            // OTP screen, and any set time leads to the manage screen. The second lambda ignores
            // its argument and opens the create screen.
            page.either({
                if (it.otpConfirmedDateTimeSeconds == null) {
                    navigate(BirthListOtpScreen(it))
                } else {
                    navigate(BirthListManageScreen(it))
                }
            }, {
                navigate(BirthListCreateScreen())
            })
        }
    }
}
