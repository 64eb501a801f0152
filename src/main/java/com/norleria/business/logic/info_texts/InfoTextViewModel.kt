/*
 * The view model shows one info text article and picks its ad banner space. When the screen
 * resumes, it finds the argument's category in the info texts repository. It then pushes the
 * category and text to the screen through infoTextChanged, asks the ads repository for a space and
 * reports the chosen space name through spaceNameChanged. At construction it registers deep-link
 * handlers by string key, so that internal ad links submitted to the deep-linking manager reach
 * the private navigation methods below, while other ad URLs open as external view intents.
 */
package com.norleria.business.logic.info_texts

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.ads.core.interfaces.AdsRepository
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
import com.norleria.business.screens.birthclass.BirthClassScreen
import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.business.screens.fitness.FitnessScreen
import com.norleria.business.screens.info_texts.InfoTextScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.data.BirthListRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.imamma.IMC
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory
import com.norleria.imamma.info_texts.models.business.MacroCategory
import com.norleria.imamma.info_texts.repository.InfoTextsRepository
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.enums.UserStatus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class InfoTextViewModel : AbsViewModel<InfoTextScreen>(), BabyTextsActions {

    private val infoTextsRepository: InfoTextsRepository by inject()
    internal val adsRepository: AdsRepository by inject()
    private val deepLinkingManager: DeepLinkingManager by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val birthListRepository: BirthListRepository by inject()
    private val imc: IMC by inject()

    /**
     * Read once at construction, so the fallback space name below keeps the status type of that
     * moment even if the user state changes later.
     */
    private val userStatus: UserStatus = UserState.get()

    /**
     * Used when the article-specific ad space returns a failure, e.g. "info_texts_detail_"
     * followed by the status type.
     */
    internal val alternativeSpaceName = "info_texts_detail_${userStatus.type}"

    /**
     * Both callbacks default to no-ops, so the screen must assign them before resumed runs or the
     * article and space updates are silently dropped.
     */
    var spaceNameChanged: ((String) -> Unit) = {}
    var infoTextChanged: ((BusinessInfoTextCategory, BusinessInfoText) -> Unit) = { _, _ -> }

    /**
     * Each setUriHandler call returns the manager, so the handlers are chained and all registered
     * before the local intent handler is added.
     */
    init {
        deepLinkingManager
            .setUriHandler("concorsoimamma", Contest2021UriHandler {
                contest()
            })
            .setUriHandler("fitness", FitnessUriHandler {
                fitness()
            })
            .setUriHandler("2hand", SecondHandUriHandler {
                secondHandProducts()
            })
            .setUriHandler("pharmacy", PharmapUriHandler {
                pharmap()
            })
            .setUriHandler("prebirthingcourse", BirthClassUriHandler {
                birthClass()
            })
            .setUriHandler("registration", RegistrationUriHandler(this::register))
            .setUriHandler("webpage", PregnancyPageUriHandler { pregnancyPage() })

        deepLinkingManager.addIntentHandler(LocalDeepLinkIntentHandler())
    }

    override fun resumed() {
        super.resumed()
        // With no arguments, resuming does nothing: no article, no ad space.
        arguments?.let { args ->
            val result: Either<List<BusinessInfoTextCategory>, KTError> = infoTextsRepository.get()
            when (result) {
                is Either.Success -> {
                    // first throws if no category has the argument's categoryId, so the arguments
                    // must refer to a category the repository returns.
                    val category = result.successValue.first { cat -> cat.id == args.categoryId }

                    infoTextChanged.invoke(category, args.infoText)
                    viewModelScope.launch {
                        // Post-partum articles share one fixed space; others derive it from the
                        // title, e.g. "Baby Sleep Tips" becomes "info_baby_sleep_tips"
                        // (lowercased, only spaces replaced).
                        val space = if (category.macroCategory == MacroCategory.PostPartum) {
                            "random_post_partum_article"
                        } else {
                            "info_${args.infoText.title.lowercase().replace(' ', '_')}"
                        }

                        // The space name is reported only after the ad lookup finishes, inside the
                        // coroutine, so it arrives after infoTextChanged.
                        adsRepository.getAd(space).either(
                            {
                                spaceNameChanged.invoke(space)
                            }, {
                                spaceNameChanged.invoke(alternativeSpaceName)
                            }
                        )
                    }
                }
                is Either.Failure -> {
                    result.failureValue
                }
            }
        }
    }

    override fun ad(url: String) {
        // An empty URL is ignored entirely.
        if (url.isNotEmpty()) {
            // Internal deep links are routed through the manager, anything else opens externally
            (if (url.startsWith("imamma://")) url else null)?.let {
                // The deep-linking manager reads the link from "click_url" and records the week
                // articles banner as the source of the navigation.
                Intent().apply {
                    putExtra("click_url", it)
                    putExtra("deep_linking_source", RegistrationSource.WeekArticlesBanner.type)
                }.also { intent ->
                    deepLinkingManager.submitIntent(intent)
                }
            } ?: run {
                // Any URL without the internal scheme, including plain web links, is handed to the
                // system as an ACTION_VIEW intent.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                launchIntent(intent)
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
     * The builder takes the current gender and fertility state from the app interactor; a null
     * source stays null instead of being mapped to an app source.
     */
    private fun register(source: RegistrationSource?) {
        val builder = RegistrationObject.Builder(
            imc.appInteractorManager().state().userGender,
            imc.appInteractorManager().fertilityState(),
            source?.let { RegistrationSource.toAppSource(it) }
        )
        navigate(MVIScreen(NavigationScreen.Registration.Personal(builder)))
    }

    private fun pregnancyPage() {
        viewModelScope.launch {
            // Navigation happens at least one second after the link is handled, then the current
            // pregnancy selects which birth list page to load.
            delay(1_000L)
            val currentPregnancy = pregnancyRepository.currentPregnancy
            birthListRepository.getPage(currentPregnancy)
                .either(
                    {
                        // A loaded page without an OTP confirmation time goes to the OTP screen, a
                        // confirmed one to the manage screen, and a failed load to the create
                        // screen.
                        if (it.otpConfirmedDateTimeSeconds == null) {
                            navigate(BirthListOtpScreen(it))
                        } else {
                            navigate(BirthListManageScreen(it))
                        }
                    }, {
                        navigate(BirthListCreateScreen())
                    }
                )
        }
    }
}
