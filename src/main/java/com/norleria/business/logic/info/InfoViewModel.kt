package com.norleria.business.logic.info

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.business.actions.info.InfoActions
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
import com.norleria.business.screens.info.Info
import com.norleria.business.screens.info.InfoScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.data.BirthListRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.imamma.IMC
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.enums.RegistrationSource.Companion.toAppSource
import com.norleria.models.enums.UserStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class InfoViewModel : AbsViewModel<InfoScreen>(), InfoActions {
    private val adsRepository: AdsRepository by inject()
    private val deepLinkingManager: DeepLinkingManager by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val birthListRepository: BirthListRepository by inject()
    private val imc: IMC by inject()
    /**
     * Read once at construction, so alternativeSpaceName stays fixed for the life of this view
     * model even if the user state changes later.
     */
    private val userStatus: UserStatus = UserState.get()

    private val alternativeSpaceName = "info_texts_detail_${userStatus.type}"

    /**
     * Both callbacks default to no-ops, so values delivered before a listener assigns them are
     * lost.
     */
    var spaceNameChanged: (String?) -> Unit = {}
    var infoTextChanged: (Info) -> Unit = {}

    init {
        // Each key maps to a handler whose lambda calls one of the private navigation methods
        // below; registration only receives a RegistrationSource from its handler.
        deepLinkingManager
            .setUriHandler("concorsoimamma", Contest2021UriHandler { contest() })
            .setUriHandler("fitness", FitnessUriHandler { fitness() })
            .setUriHandler("2hand", SecondHandUriHandler { secondHandProducts() })
            .setUriHandler("pharmacy", PharmapUriHandler { pharmap() })
            .setUriHandler("prebirthingcourse", BirthClassUriHandler { birthClass() })
            .setUriHandler("registration", RegistrationUriHandler { source -> register(source) })
            .setUriHandler("webpage", PregnancyPageUriHandler { pregnancyPage() })

        deepLinkingManager.addIntentHandler(LocalDeepLinkIntentHandler())

    }

    override fun resumed() {
        super.resumed()
        // With no arguments, neither callback fires on resume.
        arguments?.let { screen ->
            viewModelScope.launch {
                // For month 3 the ad space is "tappe_mese_3". The first branch of either keeps
                // that name and the second falls back to alternativeSpaceName. A null month
                // reports null.
                screen.info.month?.let { month ->
                    val spaceName = "tappe_mese_$month"
                    adsRepository.getAd(spaceName).either(
                        { spaceNameChanged(spaceName) },
                        { spaceNameChanged(alternativeSpaceName) }
                    )
                } ?: spaceNameChanged(null)
            }

            // This runs outside the coroutine, so it does not wait for the ad lookup to finish.
            infoTextChanged(screen.info)
        }
    }

    override fun ad(url: String) {
        // An empty URL is ignored.
        if (url.isNotEmpty()) {
            url.takeIf { it.startsWith("imamma://") }?.let { imammaUrl ->
                Intent().let {
                    it.putExtra("click_url", imammaUrl)
                    it.putExtra(
                        "deep_linking_source",
                        RegistrationSource.WeekArticlesBanner.type
                    )
                    deepLinkingManager.submitIntent(it)
                }
            } ?: run {
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    override fun close() {
        back()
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

    /**
     * A null source gives a null app source in the builder. Gender and fertility state are read
     * from the app interactor at the moment of navigation, not cached.
     */
    private fun register(source: RegistrationSource?) {
        val screen = NavigationScreen.Registration.Personal(
            RegistrationObject.Builder(
                imc.appInteractorManager().state().userGender,
                imc.appInteractorManager().fertilityState(),
                source?.let { RegistrationSource.toAppSource(it) }
            )
        )
        navigate(MVIScreen(screen))
    }

    private fun pregnancyPage() {
        viewModelScope.launch {
            // The page lookup starts only after a one-second pause.
            delay(1000)
            pregnancyRepository.currentPregnancy.let { pregnancyId ->
                birthListRepository.getPage(pregnancyId).either(
                    {
                        // A page with no OTP confirmation time opens the OTP screen, and a
                        // confirmed one opens the manage screen. The other branch of getPage opens
                        // the create screen instead.
                        it.otpConfirmedDateTimeSeconds.let { otp ->
                            if (otp == null) {
                                navigate(BirthListOtpScreen(it))
                            } else {
                                navigate(BirthListManageScreen(it))
                            }
                        }
                    },
                    {
                        navigate(BirthListCreateScreen())
                    })
            }
        }
    }
}
