/*
 * Hosts the logic behind the onboarding and registration flow on one view model. On first init it
 * reads the starting screen from its arguments and hands it to the shared interactor manager.
 * Other calls either move the user to photo, login, article, browser or video screens, or run
 * coroutine jobs on the view model scope. Those jobs store the chosen pregnancy or fertility
 * status, register the account, request an SMS code and check usernames and emails. Outcomes reach
 * the caller through success and failure callbacks, and server errors are first mapped to
 * registration actions.
 */
package com.norleria.business.logic.mvi

import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.business.screens.generic.VideoPlayerScreen
import com.norleria.business.screens.info.Info
import com.norleria.business.screens.info.InfoScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.business.tracking.toTrackableBusinessVideo
import com.norleria.commons.NoConnection
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.delayMillis
import com.norleria.commons.models.ObError
import com.norleria.core.utils.time.secondsUtc
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.BaseComponentWrapper
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.imamma.registration.access.models.RegistrationAccess
import com.norleria.imamma.registration.models.Gender
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.mvi.models.VideosType
import com.norleria.models.Events
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.error.EmailAlreadyTaken
import com.norleria.models.domain.error.EmailInvalid
import com.norleria.models.domain.error.EmailRequired
import com.norleria.models.domain.error.RegistrationInvalidUsername
import com.norleria.models.domain.error.RegistrationMissingUsername
import com.norleria.models.domain.error.RegistrationUsernameTooLong
import com.norleria.models.domain.error.RegistrationUsernameTooShort
import com.norleria.models.domain.error.UsernameAlreadyTaken
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.RegistrationSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class MVIViewModel : AbsViewModel<MVIScreen>(), KoinComponent {
    private val preferences: Preferences by inject()
    val appInteractorManager: AppInteractorManager by inject()
    /**
     * Unlike the injected fields, which resolve lazily on first access, this is fetched from Koin
     * as soon as the view model is constructed.
     */
    val resources: Resources = get<Resources>()
    var componentWrapper: BaseComponentWrapper<*, *, *>? = null
    override val useFlowNavigation = true
    val routesStateFlow: MutableStateFlow<Route?> = MutableStateFlow(null)

    private val userRepository: UserRepository by inject()
    private val pregnancyRepository : PregnancyRepository by inject()
    private val fertilityRepository : FertilityRepository by inject()

    override fun firstInit() {
        super.firstInit()
        // initialScreen dereferences arguments with !!, so the arguments must be set before
        // firstInit runs or this throws.
        appInteractorManager.navigate(initialScreen())
    }

    fun initialScreen(): NavigationScreen = arguments!!.navigationScreen

    fun showPhoto(image: ImageAttachment) {
        // Every image kind becomes a PhotoData: None turns into an empty URL, and a byte array is
        // decoded over its full length into a bitmap.
        val data = when (val image = image.image) {
            ImageAttachment.Image.None -> PhotoData.Url("")
            is ImageAttachment.Image.Url -> PhotoData.Url(image.url)
            is ImageAttachment.Image.ByteArray -> PhotoData.Bitmap(BitmapFactory.decodeByteArray(image.imageByteArray, 0, image.imageByteArray.size))
        }
        // The photo screen always gets a single image, so index 0 is the only valid position.
        navigate(PhotoScreen(selected = 0, images = listOf(data)))
    }

    fun navigateBack() = back()

    fun navigateToDashboard() {
        // The status preference is written before the tab events are posted.
        preferences.put("im_prefs_app_status", 2)
        eventBus.post(Events.ResetToTabs)
        // SwitchToDashboard is posted 10 ms after ResetToTabs, so the reset is always posted
        // first.
        delayMillis(10) {
            eventBus.post(Events.SwitchToDashboard)
        }
    }

    fun navigateToLogin() {
        navigate(LoginScreen(goBack = true, isOnboardingFlow = true))
    }

    fun navigateToArticle(info: Info) {
        navigate(InfoScreen(info))
    }

    fun isUserLogged() = authRepository.authenticated()

    fun saveGender(genre: GenderType) {
        userRepository.userGenre(genre)
        // The gender goes both to the repository and to the in-memory manager, so readers of
        // either see the new value.
        appInteractorManager.setGender(genre)
    }

    /**
     * Returns the launched Job, so callers can wait for or cancel the save.
     */
    fun saveUserStatus(
        userStatusParams: UserStatusParams,
        completed: () -> Unit = {}
    ) = viewModelScope.launch {
        when (userStatusParams) {
            is UserStatusParams.Pregnancy -> savePregnancy(
                pregnancyType = userStatusParams.pregnancyType,
                computedPeriodDateTime = userStatusParams.computedPeriodDateTime,
            )

            is UserStatusParams.Fertility -> saveFertility(
                mensesDurationDays = userStatusParams.mensesDurationDays,
                periodDurationDays = userStatusParams.periodDurationDays,
                selectedDateTime = userStatusParams.selectedDateTime
            )
        }
        // Runs only after the chosen save has finished. If the job is cancelled first, or the save
        // throws, it is never called.
        completed()
    }


    private suspend fun savePregnancy(pregnancyType: IMPregnancyType, computedPeriodDateTime : LocalDateTime) {
        // Converts the local date-time to epoch seconds, reading it in the device's current time
        // zone, then narrows the result to Int.
        val timestamp = computedPeriodDateTime.secondsUtc(TimeZone.currentSystemDefault()).toInt()
        // Only a last-menstruation date is a real period start; conception and presumed birth
        // dates give an estimated one.
        val isEstimation = pregnancyType != IMPregnancyType.LastMenstruation
        val settablePeriod = ModelProvider.period(
            timestamp,
        ).apply {
            // The derived period is flagged fake whenever it comes from an estimate rather than a
            // recorded menstruation.
            fake = isEstimation
        }
        // The pregnancy and the period share the same timestamp; the date type tells how that
        // timestamp is meant.
        val settablePregnancy = ModelProvider.activePregnancy(
            startDateSeconds = timestamp,
            startDateType = pregnancyDateType(pregnancyType)
        )
        // The period is stored before the pregnancy.
        fertilityRepository.addPeriod(
            settablePeriod
        )
        pregnancyRepository.addPregnancy(
            settablePregnancy
        )
    }

    private suspend fun saveFertility(
        mensesDurationDays : Int,
        periodDurationDays : Int,
        selectedDateTime : LocalDateTime
    ) {
        // Uses the same device-time-zone conversion as savePregnancy, so both paths store
        // comparable timestamps.
        val timestamp = selectedDateTime.secondsUtc(TimeZone.currentSystemDefault()).toInt()
        val period = ModelProvider.period(
            timestamp,
        )
        fertilityRepository.addPeriod(period)
        // The two durations are stored as fertility repository properties after the period is
        // added.
        fertilityRepository.periodDuration = periodDurationDays
        fertilityRepository.menstrualPhaseDuration = mensesDurationDays
    }

    private fun pregnancyDateType(pregnancyType: IMPregnancyType) : PregnancyDateType {
        // The when is exhaustive with no else, so a new IMPregnancyType value will not compile
        // until it gets a mapping here.
        return when(pregnancyType) {
            IMPregnancyType.Conception -> PregnancyDateType.ConceptionDate
            IMPregnancyType.PresumedBirthDate -> PregnancyDateType.DeliveryDate
            IMPregnancyType.LastMenstruation -> PregnancyDateType.LastPeriod
        }
    }

    fun navigateToBrowser(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun register(
        registrationObject: RegistrationObject,
        onSuccess : (User) -> Unit,
        onError: (ObError) -> Unit,
    ) {
        // For foreign users the code is the third ';'-separated field of the matching state entry
        val language = when {
            // For non-foreign users, and when no entry matches, the value falls back to "IT".
            registrationObject.foreign -> {
                resources.getStringArray(R.array.im_states).firstOrNull {
                    it.startsWith(registrationObject.state as String)
                }?.split(';')?.get(2) ?: "IT"
            }
            else -> "IT"
        }

        // The language is resolved synchronously, before the coroutine starts, so only the network
        // call runs inside the launch.
        viewModelScope.launch {
            // The result of the register call is passed to onSuccess with the created User, or to
            // onError with the ObError.
            authRepository.register(
                email = registrationObject.email,
                name = registrationObject.name,
                surname = registrationObject.surname,
                password = registrationObject.password,
                confirmPassword = registrationObject.password,
                language = language,
                username = registrationObject.username,
                marketingOwnerAccepted = registrationObject.marketingOwnerConsent,
                marketingOwnerForThirdsAccepted = registrationObject.marketingOwnerConsent,
                marketingThirdsAccepted = registrationObject.marketingThirdsConsent,
                profilation = registrationObject.profilingConsent,
                town = registrationObject.city,
                province = null,
                address = registrationObject.address,
                country = registrationObject.state,
                birthDateSeconds = registrationObject.birthDateTime.secondsUtc(TimeZone.currentSystemDefault()).toInt(),
                confirmSmsId = registrationObject.confirmSmsId,
                childrenAges = "",
                gender = when(registrationObject.gender) {
                    // Gender.Male is sent as 2; every other Gender value is sent as 1.
                    Gender.Male -> 2
                    else -> 1
                },
                registrationStatus = registrationObject.registrationStatus,
                picture = null,
                source = registrationObject.appSource?.let { RegistrationSource.fromType(it.type)}
            ).either(
                onSuccess,
                onError,
            )
        }
    }

    fun sendOtp(
        phoneNumber: String,
        success: (String, Long) -> Unit,
        failure: (ObError) -> Unit,
    ) {
        viewModelScope.launch {
            // The validation result is split into its otp string and confirmSmsId before success
            // is called, so callers never see the response object.
            authRepository.validateNumber(phoneNumber)
                .either(
                    { success(it.otp, it.confirmSmsId)},
                    failure
                )
        }
    }

    fun processCurrentOrEndedPregnancy(endDateTime: LocalDateTime, ended: () -> Unit, failure: () -> Unit) {
        viewModelScope.launch {
            // When there is neither a current nor an ended pregnancy, the coroutine returns at
            // once.
            val pregnancy = pregnancyRepository.currentOrLastEndedPregnancy() ?: return@launch
            // An already ended pregnancy is not edited again; the caller only gets ended.
            if(pregnancy.ended == true) {
                ended()
            } else {
                // The edit works on a copy with ended set, the end date in epoch seconds and Birth
                // as the reason. The other fields are kept unchanged.
                pregnancyRepository.editPregnancy(
                    pregnancy.copy(
                        ended = true,
                        endDateSeconds = endDateTime.secondsUtc().toInt(),
                        endReason = PregnancyEndReason.Birth
                    )
                ).either(
                    {
                        ended()
                    }, {
                        failure()
                    }
                )
            }
        }
    }

    fun validateUsername(
        username: String,
        onSuccess: () -> Unit,
        onError: (RegistrationAccess.Action) -> Unit,
    ) {
        viewModelScope.launch {
            // Only the failure branch goes through mapUsernameErrors; success runs onSuccess only
            // when the response marks the name as available, and reports it as used otherwise.
            authRepository.validateUsername(username)
                .either(
                    {
                        if(it.available) {
                            onSuccess()
                        } else onError(RegistrationAccess.Intent.UsernameAlreadyUsed)
                    },
                    { error -> onError(mapUsernameErrors(error)) },
                )
        }
    }

    fun validateEmail(
        email: String,
        onSuccess: () -> Unit,
        onError: (RegistrationAccess.Action) -> Unit,
    ) {
        viewModelScope.launch {
            // Same shape as validateUsername: a successful response calls onSuccess only if the
            // email is available (else it is reported as used), and a failure is mapped by
            // mapEmailErrors.
            authRepository.validateEmail(email)
                .either(
                    {
                        if(it.available) {
                            onSuccess()
                        } else onError(RegistrationAccess.Intent.EmailAlreadyUsed)
                    },
                    { error -> onError(mapEmailErrors(error)) },
                )
        }
    }

    /**
     * Branches are checked top to bottom. NoConnection is matched by equality, the rest by type,
     * and anything else becomes GenericError. Connection and "already taken" errors map to
     * Intents, while format problems map to a ShowValidationError single event.
     */
    internal fun mapUsernameErrors(error: ObError): RegistrationAccess.Action = when {
        error == NoConnection -> RegistrationAccess.Intent.NoInternet
        error is UsernameAlreadyTaken -> RegistrationAccess.Intent.UsernameAlreadyUsed
        error is RegistrationMissingUsername -> RegistrationAccess.SingleEvent.ShowValidationError(
            RegistrationValidationError.UsernameEmpty)
        error is RegistrationUsernameTooShort -> RegistrationAccess.SingleEvent.ShowValidationError(
            RegistrationValidationError.UsernameTooShort)
        error is RegistrationUsernameTooLong -> RegistrationAccess.SingleEvent.ShowValidationError(
            RegistrationValidationError.UsernameTooLong)
        error is RegistrationInvalidUsername -> RegistrationAccess.SingleEvent.ShowValidationError(
            RegistrationValidationError.UsernameInvalidCharacters)
        else -> RegistrationAccess.Intent.GenericError
    }

    /**
     * Follows the same rules as mapUsernameErrors: NoConnection by equality, email errors by type,
     * and GenericError as the fallback.
     */
    internal fun mapEmailErrors(error: ObError): RegistrationAccess.Action = when {
        error == NoConnection -> RegistrationAccess.Intent.NoInternet
        error is EmailAlreadyTaken -> RegistrationAccess.Intent.EmailAlreadyUsed
        error is EmailRequired -> RegistrationAccess.SingleEvent.ShowValidationError(RegistrationValidationError.EmailEmpty)
        error is EmailInvalid -> RegistrationAccess.SingleEvent.ShowValidationError(
            RegistrationValidationError.EmailInvalidFormat)
        else -> RegistrationAccess.Intent.GenericError
    }

    fun watchVideoBusiness(businessVideo: BusinessVideo, videosType: VideosType) {
        // The when is exhaustive over VideosType: the first four types share one URL and Pregnancy
        // uses another.
        val url = when(videosType) {
            VideosType.BabyFirstYear -> "https://video-ads.example/?986291690"
            VideosType.HealthBalances -> "https://video-ads.example/?986291690"
            VideosType.DevelopmentStages -> "https://video-ads.example/?986291690"
            VideosType.GrowthThemes -> "https://video-ads.example/?986291690"
            VideosType.Pregnancy -> "https://video-ads.example/?488701688"
        }
        // The player gets the video's own mobile URL, the URL chosen above, the fixed "week_video"
        // label and a trackable copy of the video.
        navigate(VideoPlayerScreen(businessVideo.urlMobile, url, "week_video", businessVideo.toTrackableBusinessVideo()))
    }

    /**
     * Both id getters return null when the repository has no current pregnancy.
     */
    fun pregnancyLocalId() = pregnancyRepository.currentPregnancy?.localId

    fun pregnancyServerId() = pregnancyRepository.currentPregnancy?.serverId
}
