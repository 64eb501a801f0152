/*
 * Declares the app's event types as nested members of one Events object, each implementing the
 * shared Event interface so they can be passed wherever an Event is expected. Singleton objects
 * act as signals with no payload and are compared by identity, while data classes carry a value
 * and compare by content. Sealed groups such as the pregnancy repository, versioning and sync
 * hierarchies let a when expression over one group be checked for exhaustiveness.
 */
package com.norleria.models

import com.norleria.commons.events.Event
import com.norleria.commons.models.ObError
import com.norleria.imamma.navigation.Route
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PremiumCustomType
import com.norleria.models.enums.UserStatus
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

/**
 * Lint warnings for public members, sealed subclasses without state and the class naming style are
 * silenced across the whole object.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanSealedSubClassBeObject", "ClassName")
object Events {

    object UnverifiedUser : Event
    object InvalidToken : Event
    object LoggedIn : Event
    object Banned : Event
    object LoggedOut : Event
    data class LoginFailed @JvmOverloads constructor(val error: ObError? = null) : Event
    object AutoLoginFailed : Event

    object MigrationCompleted : Event
    /**
     * The three sync results each carry a threeten backport Duration, so the value travels with
     * the signal itself.
     */
    data class DownSyncCompleted(val duration: Duration) : Event
    data class UpSyncCompleted(val duration: Duration) : Event
    data class SyncCompleted(val duration: Duration) : Event

    // Navigation
    object ShowNavBar : Event
    object HideNavBar : Event

    data class UserStateChanged(val userState: UserStatus) : Event
    object StatusRepositoriesInitialized : Event
    object AllRepositoriesInitialized : Event

    /**
     * Being sealed, every case is one of these seven objects, so a when over
     * PregnancyRepositoryEvent needs no else branch.
     */
    sealed class PregnancyRepositoryEvent : Event {
        object PregnanciesLoaded : PregnancyRepositoryEvent()
        object CurrentPregnancyLoaded : PregnancyRepositoryEvent()
        object KicksLoaded : PregnancyRepositoryEvent()
        object ContractionsLoaded : PregnancyRepositoryEvent()
        object SuitcaseLoaded : PregnancyRepositoryEvent()
        object SuitcasePresetsLoaded : PregnancyRepositoryEvent()
        object FetusSizesLoaded : PregnancyRepositoryEvent()
    }

    // Versioning
    sealed class VersioningEvent : Event {
        object AvailableMoodsVersionUpdated : VersioningEvent()
        object FertilityTextsVersionUpdated : VersioningEvent()
        object FetusSizesVersionUpdated : VersioningEvent()
        object InfoTextsVersionUpdated : VersioningEvent()
        object NamesVersionUpdated : VersioningEvent()
        object PregnancyWeekTextsVersionUpdated : VersioningEvent()
        object PregnancyMonthTextsVersionUpdated : VersioningEvent()
        object BabyTextsVersionUpdated : VersioningEvent()
        object InfoTextCategoriesVersionUpdated : VersioningEvent()
        object ShoppingExternalsVersionUpdated : VersioningEvent()
        object ChatStickersVersionUpdated : VersioningEvent()
        object AvailableExamsVersionUpdated : VersioningEvent()
        object SuitcasePresetsVersionUpdated : VersioningEvent()
        object FitnessVersionUpdated : VersioningEvent()
        /**
         * NoVersionUpdated and UpdateCompleted sit in the same sealed group as the per-content
         * updates, so one when handles all of them.
         */
        object NoVersionUpdated : VersioningEvent()
        object UpdateCompleted : VersioningEvent()
        object BabyVideosVersionUpdated : VersioningEvent()
    }

    object PregnanciesSyncCompleted : Event

    sealed class SyncPregnancyEvent : Event {
        /**
         * Both conflict cases hold the local and the server Pregnancy side by side.
         */
        data class AbortionConflict(val localPregnancy: Pregnancy, val serverPregnancy: Pregnancy) : SyncPregnancyEvent()
        data class PuerperiumConflict(val localPregnancy: Pregnancy, val serverPregnancy: Pregnancy) : SyncPregnancyEvent()
    }

    /**
     * Each response holds only what its case needs: Keep the local Pregnancy, Delete the server
     * one, GaveBirth a LocalDate, and Abort nothing.
     */
    sealed class SyncPregnancyResponse : Event {
        object Abort : SyncPregnancyResponse()
        data class Keep(val localPregnancy: Pregnancy) : SyncPregnancyResponse()
        data class Delete(val serverPregnancy: Pregnancy) : SyncPregnancyResponse()
        data class GaveBirth(val birthDate: LocalDate) : SyncPregnancyResponse()
    }

    object ResetToTabs : Event
    object SwitchToDashboard : Event
    object SyncAds : Event
    object SyncRunning : Event
    object BannedEvent : Event
    object ShouldLoginEvent : Event
    object BabyNotSelectedEvent : Event
    object PremiumFeatureEvent : Event

    data class PremiumCustomEvent(val type: PremiumCustomType) : Event

    object DemoEvent : Event
    object ShowPopup : Event
    object Fetus3DNoConnection : Event

    /**
     * Navigate, NavigateBackTo and NavigateBack each wrap a Route, while SystemBack carries none.
     */
    sealed class Navigation {
        data class Navigate(val route: Route)
        data class NavigateBackTo(val route: Route)
        data class NavigateBack(val route: Route)
        object SystemBack
    }

}
