/*
 * Backs the baby-texts screen by publishing, as a state flow, the title, time info, body text and
 * advertisement space of the BabyText passed in the screen arguments, and by handling close and
 * banner-click actions. On construction it registers one URI handler per deep-link key on the
 * injected deep-linking manager, each calling one of the private navigation methods, and then adds
 * a local intent handler. A banner click on an in-app link is wrapped in an Intent and submitted
 * to that manager so those handlers can route it. Any other URL is launched as a view intent
 * instead.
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
import com.norleria.business.screens.baby.BabyTextsScreen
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
import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.imamma.baby_texts.models.business.TimeType
import com.norleria.imamma.baby_texts.models.business.Title
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.models.enums.RegistrationSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class BabyTextsViewModel : AbsViewModel<BabyTextsScreen>(), BabyTextsActions {
    private val pregnancyRepository by inject<PregnancyRepository>()
    private val birthListRepository by inject<BirthListRepository>()
    private val deepLinkingManager by inject<DeepLinkingManager>()
    private val imc by inject<IMC>()

    /**
     * Title and time info start as null and the text and ad space as empty strings, so collectors
     * get a value before the arguments are read.
     */
    private val _textsState =
        MutableStateFlow(Texts(null, null, "", TextsAdvertisement("")))
    val textsState: StateFlow<Texts>
        get() = _textsState

    /**
     * Handlers are registered here, before any banner click can submit an intent, so every in-app
     * key has a route by the time ad() runs.
     */
    init {
        deepLinkingManager
            .setUriHandler(
                "concorsoimamma",
                Contest2021UriHandler { contest() }
            )
            .setUriHandler(
                "fitness",
                FitnessUriHandler { fitness() }
            )
            .setUriHandler(
                "2hand",
                SecondHandUriHandler { secondHandProducts() }
            )
            .setUriHandler(
                "pharmacy",
                PharmapUriHandler { pharmap() }
            )
            .setUriHandler(
                "prebirthingcourse",
                BirthClassUriHandler { birthClass() }
            )
            .setUriHandler(
                "registration",
                RegistrationUriHandler { source -> register(source) }
            )
            .setUriHandler(
                "webpage",
                PregnancyPageUriHandler { pregnancyPage() }
            )
        // The local intent handler is added after all URI handlers have been set on the manager.
        deepLinkingManager.addIntentHandler(LocalDeepLinkIntentHandler())
    }

    // The screen's arguments are set just before firstInit, after init has run.
    override fun firstInit() {
        super.firstInit()
        viewModelScope.launch {
            // If there are no arguments or no text, the state keeps its initial empty value.
            arguments?.text?.let { updateWeekInfo(it) }
        }
    }

    /**
     * Closing only navigates back and changes no state.
     */
    override fun close() {
        back()
    }

    // In-app links go through the deep-linking manager, anything else is opened externally.
    override fun ad(url: String) {
        if (url.isNotEmpty()) {
            (if (url.startsWith("imamma://")) url else null)?.let { deepLink ->
                Intent().apply {
                    // The extras carry the link and mark the banner as the registration source for
                    // the handlers that read them.
                    putExtra("click_url", deepLink)
                    putExtra("deep_linking_source", RegistrationSource.WeekArticlesBanner.type)
                }.let {
                    handleDeepLinks(it)
                }
            } ?: run {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }.let { launchIntent(it) }
            }
        }
    }

    /**
     * Replaces the whole state in one assignment, with the ad space taken from text.spaceName().
     */
    private fun updateWeekInfo(text: BabyText) {
        Texts(
            text.title,
            text.timeInfo,
            text.text,
            TextsAdvertisement(text.spaceName())
        ).also { _textsState.value = it }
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

    private fun register(key: RegistrationSource?) {
        // Gender and fertility state are read from the app interactor manager at the moment the
        // registration link fires. A null source passes a null app source to the builder.
        val gender: GenderType = imc.appInteractorManager().state().userGender
        val fertilityState = imc.appInteractorManager().fertilityState()
        RegistrationObject.Builder(gender, fertilityState, key?.let { RegistrationSource.toAppSource(it) })
            .let { builder ->
                NavigationScreen.Registration.Personal(builder)
            }.let {
                MVIScreen(it)
            }.also {
                navigate(it)
            }
    }

    private fun pregnancyPage() {
        viewModelScope.launch {
            // Waits one second before loading the current pregnancy and its birth-list page.
            delay(1000)
            val pregnancy = pregnancyRepository.currentPregnancy
            // On the first branch of either, a page whose otpConfirmedDateTimeSeconds is null
            // still needs OTP confirmation, so it opens the OTP screen. A confirmed page opens the
            // manage screen.
            birthListRepository.getPage(pregnancy).either(
                { page ->
                    val screen =
                        if (page.otpConfirmedDateTimeSeconds == null) {
                            BirthListOtpScreen(page)
                        } else {
                            BirthListManageScreen(page)
                        }
                    navigate(screen)
                },
                {
                    // On the second branch of either, no page is available, so the create screen
                    // opens.
                    navigate(BirthListCreateScreen())
                }
            )
        }
    }
}

/*
 * Builds a key for a baby text by joining "baby", an Italian title label, a week or month letter
 * and the time number.
 */

/**
 * Parts are joined with underscores, e.g. Advice, Week, 3 gives baby_consigli_w_3; a missing
 * timeInfo still adds two parts, giving baby_consigli_null_null.
 */
fun BabyText.spaceName() = listOf("baby",
        title.advComponent(),
        timeInfo?.timeType?.advComponent(),
        timeInfo?.number).joinToString("_")

private fun Title.advComponent() = when (this) {
    Title.Activities -> "attivita"
    Title.Advice -> "consigli"
    Title.Parents -> "genitori"
    Title.Baby -> "bimbo"
}

private fun TimeType.advComponent() = when (this) {
    TimeType.Week -> "w"
    TimeType.Month -> "m"
}
