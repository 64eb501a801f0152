/*
 * Gates navigation to selected screens behind runtime checks on the user's login, registration,
 * ban flag, app mode and 3D content availability. Each check is a lambda with the navigation
 * signature (transition type, target screen class) that ignores both arguments, evaluates one
 * condition, posts an EventBus event when the condition fails, and returns whether the screen may
 * open. The public map ties each guarded screen class to the list of checks that apply to it.
 * Dependencies are fetched through Koin inside each lambda, so they are resolved each time a check
 * runs, not when the object is first loaded.
 */
package com.norleria.business

import com.norleria.business.pharmap.PharmapScreen
import com.norleria.business.screens.birthlist.BirthListCreateScreen
import com.norleria.business.screens.birthlist.BirthListManageScreen
import com.norleria.business.screens.birthlist.BirthListOtpScreen
import com.norleria.business.screens.community.ChatScreen
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.pregnancy.FetusLoadScreen
import com.norleria.business.screens.pregnancy.tools.mydates.MyDatesScreen
import com.norleria.business.screens.pregnancy.tools.postcards.NamePostcardScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PollPostcardScreen
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardScreen
import com.norleria.business.screens.questions.MyQuestionsScreen
import com.norleria.business.screens.questions.QuestionScreen
import com.norleria.business.screens.tools.baby.BathToolResultsScreen
import com.norleria.business.screens.tools.baby.BathToolScreen
import com.norleria.business.screens.tools.baby.BottleToolResultsScreen
import com.norleria.business.screens.tools.baby.BottleToolScreen
import com.norleria.business.screens.tools.baby.BreastfeedingToolResultsScreen
import com.norleria.business.screens.tools.baby.BreastfeedingToolScreen
import com.norleria.business.screens.tools.baby.BreastpumpToolResultsScreen
import com.norleria.business.screens.tools.baby.BreastpumpToolScreen
import com.norleria.business.screens.tools.baby.FoodToolResultsScreen
import com.norleria.business.screens.tools.baby.FoodToolScreen
import com.norleria.business.screens.tools.baby.GrowthToolResultsScreen
import com.norleria.business.screens.tools.baby.GrowthToolScreen
import com.norleria.business.screens.tools.baby.NappyToolResultsScreen
import com.norleria.business.screens.tools.baby.NappyToolScreen
import com.norleria.business.screens.tools.baby.SleepToolResultsScreen
import com.norleria.business.screens.tools.baby.SleepToolScreen
import com.norleria.business.screens.tools.baby.TeethToolResultsScreen
import com.norleria.business.screens.tools.baby.TeethToolScreen
import com.norleria.business.screens.tools.bloodpressure.BloodPressureScreen
import com.norleria.data.AuthRepository
import com.norleria.data.CloudState
import com.norleria.data.Objects3dRepository
import com.norleria.data.UserRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.models.Events
import com.norleria.models.enums.PremiumCustomType
import me.aartikov.alligator.Screen
import me.aartikov.alligator.TransitionType
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.reflect.KClass

/**
 * Declared as a KoinComponent so the private check lambdas can call get() without any injection
 * through a constructor.
 */
object GlobalPreconditions : KoinComponent {

    // Users without a banned flag, or with it set to false, may open community screens
    private val communityPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val userRepository = get<UserRepository>()
        val canOpenScreen = userRepository.user?.flags?.banned == null || userRepository.user!!.flags?.banned == false
        if (!canOpenScreen) eventBus.post(Events.BannedEvent)
        canOpenScreen
    }

    /**
     * Uses authenticated() rather than registered(), so it tests a different account state from
     * the registered checks below, and on failure it posts ShouldLoginEvent instead of a premium
     * event.
     */
    private val loggedPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        val canOpenScreen = authRepository.authenticated()
        if (!canOpenScreen) eventBus.post(Events.ShouldLoginEvent)
        canOpenScreen
    }

    /**
     * On failure it posts the generic PremiumFeatureEvent, which carries no feature type; the
     * feature-specific variants below send PremiumCustomEvent with a PremiumCustomType, so a
     * subscriber can tell which feature was refused.
     */
    private val registeredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        val canOpenScreen = authRepository.registered()
        if (!canOpenScreen) eventBus.post(Events.PremiumFeatureEvent)
        canOpenScreen
    }

    /**
     * Same registered() test as the generic check, written with also so the Boolean is returned
     * unchanged and the event is only a side effect.
     */
    private val myDatesRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            // Worked case: registered() returns false, so PremiumCustomEvent(MyDates) is posted
            // and the lambda still returns false; when it returns true, nothing is posted.
            if (!it) eventBus.post(Events.PremiumCustomEvent(PremiumCustomType.MyDates))
        }
    }

    /**
     * PharmapScreen pairs this check with loggedPrecondition, so that screen needs both
     * registered() and authenticated() to be true.
     */
    private val pharmapRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            if (!it) eventBus.post(Events.PremiumCustomEvent(PremiumCustomType.Pharmap))
        }
    }

    /**
     * The nappy tool and nappy results screens both use this check, so both post the same
     * BabyDiaper event type on failure.
     */
    private val babyDiaperRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            if (!it) eventBus.post(Events.PremiumCustomEvent(PremiumCustomType.BabyDiaper))
        }
    }

    /**
     * Shared by the sleep tool and sleep results screens, each time listed after
     * babyToolPrecondition.
     */
    private val babySleepRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            if (!it) eventBus.post(Events.PremiumCustomEvent(PremiumCustomType.BabySleep))
        }
    }

    /**
     * Shared by the growth tool and growth results screens; the type passed is BabyGrowth.
     */
    private val babyGrowthRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            if (!it) eventBus.post(Events.PremiumCustomEvent(PremiumCustomType.BabyGrowth))
        }
    }

    /**
     * Does not look at the account at all: it passes only when appMode() returns an AppMode.Child
     * instance, tested with is, so any other AppMode fails and posts BabyNotSelectedEvent.
     */
    private val babyToolPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val appInteractorManager = get<AppInteractorManager>()
        (appInteractorManager.appMode() is AppMode.Child).also {
            // Every baby tool and results screen in the map includes this check, and only nappy,
            // sleep and growth also add a registered check.
            if (!it) eventBus.post(Events.BabyNotSelectedEvent)
        }
    }

    /**
     * Only BloodPressureScreen uses this check, and it is the only entry in that screen's list.
     */
    private val bloodPressureRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            if (!it) eventBus.post(Events.PremiumCustomEvent(PremiumCustomType.BloodPressure))
        }
    }

    /**
     * One check serves all three birth list screens (create, manage, OTP), so each of them sends
     * the same BirthList event type on failure.
     */
    private val birthListRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            if (!it) eventBus.post(Events.PremiumCustomEvent(PremiumCustomType.BirthList))
        }
    }

    /**
     * Behaves exactly like registeredPrecondition: same registered() call and same
     * PremiumFeatureEvent on failure.
     */
    private val pregnancyHistoryRegisteredPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val authRepository = get<AuthRepository>()
        authRepository.registered().also {
            if (!it) eventBus.post(Events.PremiumFeatureEvent)
        }
    }

    // The 3D screen needs either a connection or already downloaded objects
    private val fetus3dPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ ->
        val eventBus = get<EventBus>()
        val objects3dRepository = get<Objects3dRepository>()
        val connected = CloudState.connected()
        val empty = objects3dRepository.objects3D.isEmpty()
        (connected || !empty).also {
            // Worked cases: offline with 0 stored objects gives false || false, so
            // Fetus3DNoConnection is posted; offline with 2 stored objects gives true; online
            // passes whatever the object count.
            if (!it) eventBus.post(Events.Fetus3DNoConnection)
        }
    }

    /**
     * Keys are the screen KClass objects, and each value lists the checks for that screen in
     * declaration order. A results screen carries the same list as its input screen, so a new
     * guarded screen needs its own entry here with the lambdas it requires.
     */
    val globalScreenPreconditions: Map<KClass<out Screen>, List<(TransitionType?, KClass<out Screen>) -> Boolean>> = mapOf(
        QuestionScreen::class to listOf(communityPrecondition, registeredPrecondition),
        MyQuestionsScreen::class to listOf(communityPrecondition, loggedPrecondition),
        PollPostcardScreen::class to listOf(registeredPrecondition),
        NamePostcardScreen::class to listOf(registeredPrecondition),
        PostcardScreen::class to listOf(registeredPrecondition),
        MyDatesScreen::class to listOf(myDatesRegisteredPrecondition),
        BloodPressureScreen::class to listOf(bloodPressureRegisteredPrecondition),
        BirthListCreateScreen::class to listOf(birthListRegisteredPrecondition),
        BirthListManageScreen::class to listOf(birthListRegisteredPrecondition),
        BirthListOtpScreen::class to listOf(birthListRegisteredPrecondition),
        FetusLoadScreen::class to listOf(fetus3dPrecondition),
        ChatScreen::class to listOf(communityPrecondition, loggedPrecondition),
        QuestionDetailScreen::class to listOf(communityPrecondition, loggedPrecondition),
        PharmapScreen::class to listOf(pharmapRegisteredPrecondition, loggedPrecondition),
        NappyToolScreen::class to listOf(babyToolPrecondition, babyDiaperRegisteredPrecondition),
        SleepToolScreen::class to listOf(babyToolPrecondition, babySleepRegisteredPrecondition),
        GrowthToolScreen::class to listOf(babyToolPrecondition, babyGrowthRegisteredPrecondition),
        NappyToolResultsScreen::class to listOf(babyToolPrecondition, babyDiaperRegisteredPrecondition),
        SleepToolResultsScreen::class to listOf(babyToolPrecondition, babySleepRegisteredPrecondition),
        GrowthToolResultsScreen::class to listOf(babyToolPrecondition, babyGrowthRegisteredPrecondition),
        BottleToolScreen::class to listOf(babyToolPrecondition),
        BreastfeedingToolScreen::class to listOf(babyToolPrecondition),
        BreastpumpToolScreen::class to listOf(babyToolPrecondition),
        FoodToolScreen::class to listOf(babyToolPrecondition),
        BathToolScreen::class to listOf(babyToolPrecondition),
        TeethToolScreen::class to listOf(babyToolPrecondition),
        BottleToolResultsScreen::class to listOf(babyToolPrecondition),
        BreastfeedingToolResultsScreen::class to listOf(babyToolPrecondition),
        BreastpumpToolResultsScreen::class to listOf(babyToolPrecondition),
        FoodToolResultsScreen::class to listOf(babyToolPrecondition),
        BathToolResultsScreen::class to listOf(babyToolPrecondition),
        TeethToolResultsScreen::class to listOf(babyToolPrecondition),
    )
}
