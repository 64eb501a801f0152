/*
 * Registers the device's push token with a backend, together with a profile of the user's
 * pregnancy, children and approximate town, and schedules, refreshes or cancels dated status
 * notifications. Registration gathers data from the pregnancy repository, the app state and the
 * device location. The location is reverse-geocoded and matched against an injected list of towns.
 * The scheduling calls keep one stored date per notification type in preferences. That date
 * decides whether a type may be scheduled again or removed. `init` must run before registration,
 * because registration reads the location client that `init` creates.
 */
package com.norleria.data.repositories.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.norleria.ads.globalLatitude
import com.norleria.ads.globalLongitude
import com.norleria.commons.Generic
import com.norleria.commons.NoConnection
import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.toSeconds
import com.norleria.commons.utils.Either
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.PushNotificationsRepository
import com.norleria.data.UserState
import com.norleria.data.repositories.AbsImRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.tools.months
import com.norleria.models.domain.empty.Empty
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.StatusNotificationType
import com.norleria.models.enums.UserStatus
import com.norleria.network.api.GeocodingApi
import com.norleria.network.api.PushNotificationsApi
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier
import org.threeten.bp.LocalDate

/**
 * Pulls its collaborators from Koin lazily, so none is resolved until first used.
 */
internal class PushNotificationsRepositoryImpl: AbsImRepository(), PushNotificationsRepository {
    private val pushNotificationsApi: PushNotificationsApi by inject()
    private val geocodingApi: GeocodingApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val appInteractorManager: AppInteractorManager by inject()

    /**
     * Read from preferences on every access, so a value written by `ensureUid` shows up on the
     * next read.
     */
    private val uid: String
        get() = preferences.get("im_prefs_app_uid", "")

    /**
     * Only set by `init`; reading it first throws `UninitializedPropertyAccessException`.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override suspend fun init() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(get<Context>())
    }

    /**
     * Runs on the main dispatcher, so the location task's listeners and the `resumed` flag they
     * share are touched on one thread. The result is `success` with the response body, or `error`
     * for no connection, an unsuccessful response or a missing body.
     */
    override suspend fun registerNotificationsToken(token: String): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        // The token is saved before the connectivity check, so it is kept even when the request is
        // never sent.
        preferences.put(
            "im_prefs_notifications_push_token",
            token
        )

        if (!connected()) return@withContext error(NoConnection)

        val databaseUser = database.user.get()
        val userState = UserState.get()
        val currentPregnancy = pregnancyRepository.currentPregnancy
        // Only looked up when there is no current pregnancy: among pregnancies that ended in a
        // birth, it takes the one with the latest end date.
        val lastEndedPregnancy = if (currentPregnancy == null) pregnancyRepository.pregnancies.filter{ it.ended==true && it.endReason == PregnancyEndReason.Birth }.maxByOrNull { it.endDate!! } else null

        // Clamped to the range 1..9. For example, 0 months becomes 1 and 11 becomes 9.
        val currentMonth = if (currentPregnancy != null) pregnancyRepository.monthsInPregnancy.coerceIn(1, 9) else null
        val currentChildGenre = if (currentPregnancy != null) {
            when (currentPregnancy.childGenre) {
                ChildGenre.M, ChildGenre.MM -> ""
                ChildGenre.F, ChildGenre.FF -> ""
                // Mixed twins get one of the two values at random on each registration, so the
                // value sent can change between calls.
                ChildGenre.MF -> arrayOf("", "").random()
                else -> null
            }
        } else null
        val currentTwins = if (currentPregnancy != null) pregnancyRepository.twins else null

        // Falls back from the actual end date to the fixed delivery date, then to the assumed
        // delivery date.
        val lastDate = lastEndedPregnancy?.endDate ?: lastEndedPregnancy?.fixedDeliveryDate ?: lastEndedPregnancy?.assumedDeliveryDate
        val lastSeconds = if (lastDate != null) lastDate.toSeconds(false) else null

        val lastChildGenre = if (lastEndedPregnancy != null) {
            when (lastEndedPregnancy.childGenre) {
                ChildGenre.M, ChildGenre.MM -> ""
                ChildGenre.F, ChildGenre.FF -> ""
                ChildGenre.MF -> arrayOf("", "").random()
                else -> null
            }
        } else null

        // The globals start from the last saved location, with -1.0 meaning none was saved, and
        // are replaced below only if a fresh location arrives.
        globalLongitude = preferences.get("im_prefs_notifications_last_location_longitude", -1.0)
        globalLatitude = preferences.get("im_prefs_notifications_last_location_latitude", -1.0)

        var countryCode: String? = null
        var town: String? = null

        // resolve country code and town from the current location
        if (ContextCompat.checkSelfPermission(
                get(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Turns the Play services task into a suspension. The flag makes sure the continuation
            // is resumed at most once, even if both listeners fire.
            val location = suspendCoroutine<Location?> { continuation ->
                var resumed = false
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (!resumed) {
                            resumed = true
                            // Only a non-null fix updates the globals and the saved coordinates
                            // and date. A null fix still resumes, with null.
                            if (location != null) {
                                globalLatitude = location.latitude
                                globalLongitude = location.longitude
                                preferences.put("im_prefs_notifications_last_location_longitude", location.longitude)
                                preferences.put("im_prefs_notifications_last_location_latitude", location.latitude)
                                preferences.put("im_prefs_notifications_last_location_date_seconds", LocalDate.now().toSeconds(false))
                            }
                            continuation.resume(location)
                        }
                    }
                    .addOnFailureListener {
                        // A failed lookup goes on as one with no location, to the saved one below.
                        if (!resumed) {
                            resumed = true
                            continuation.resume(null)
                        }
                    }
            }

            // No fix, or a failed lookup, skips geocoding here and leaves both values null for the
            // fallback below.
            if (location != null) {
                val geocodingResponse =
                    geocodingApi.getGeocodingInfo(location.latitude, location.longitude).suspendExecute()
                if (geocodingResponse.isSuccessful) {
                    val body = geocodingResponse.body()
                    if (body != null) {
                        countryCode = body.countryCode
                        // Takes the first entry of the injected "towns" array that contains the
                        // geocoded city, splits it on ';' and uses the second field. For example,
                        // an entry "A;B" gives "B". No match, or no second field, leaves the town
                        // null.
                        val townMap = get<Array<String>>(StringQualifier("towns")).firstOrNull { it.contains(body.city) }?.split(';')?.getOrNull(1)
                        town = townMap
                    }
                }
            }
        }

        // fall back to the last saved location
        if (countryCode == null || town == null) {
            // This runs when either value is still missing, so a country resolved above can be
            // replaced by the result for the saved point.
            val lastLongitude = preferences.get("im_prefs_notifications_last_location_longitude", -1.0)
            val lastLatitude = preferences.get("im_prefs_notifications_last_location_latitude", -1.0)

            // -1.0 is the "never saved" default, so with nothing saved this stage is skipped and
            // both values stay as they were.
            if (lastLongitude != -1.0 && lastLatitude != -1.0) {
                val geocodingResponse =
                    geocodingApi.getGeocodingInfo(lastLatitude, lastLongitude).suspendExecute()
                if (geocodingResponse.isSuccessful) {
                    val body = geocodingResponse.body()
                    if (body != null) {
                        countryCode = body.countryCode
                        val townMap = get<Array<String>>(StringQualifier("towns")).firstOrNull { it.contains(body.city) }?.split(';')?.getOrNull(1)
                        town = townMap
                    }
                }
            }
        }

        // Both switches default to on when never set.
        val customNotifications = preferences.get("im_prefs_notifications_custom_notifications", true)
        val marketingNotifications = preferences.get("im_prefs_notifications_marketing_notifications", true)

        // 0 stands for "no user" when personalisation is off or no database user exists.
        val customNotif_userId = if (!customNotifications || databaseUser == null) 0L else databaseUser.id

        // Turning custom notifications off nulls every profile field below; only the token and the
        // marketing flag are still sent meaningfully.
        val customNotif_userStatus = if (!customNotifications) null else userState.type

        val customNotif_pregnancyMonth = if (!customNotifications) null else currentMonth
        val customNotif_pregnancyChildGenre = if (!customNotifications) null else currentChildGenre
        val customNotif_pregnancyTwins = if (!customNotifications) null else currentTwins

        val customNotif_postPregnancyCountryCode = if (!customNotifications) null else countryCode
        val customNotif_postPregnancyTown = if (!customNotifications) null else town
        val customNotif_postPregnancyLastPregnancySeconds = if (!customNotifications) null else lastSeconds
        val customNotif_postPregnancyLastChildGenre = if (!customNotifications) null else lastChildGenre
        // Sent as comma-joined ages in months, so children aged 3 and 14 months give "3,14". No
        // children gives null rather than an empty string.
        val customNotif_postPregnancyChildAges = if (!customNotifications) null else appInteractorManager.state().children.takeIf { it.isNotEmpty() }?.joinToString(separator = ",") { it.months().toString() }

        val marketingNotifCall = pushNotificationsApi.registerNotificationsToken(
            token,
            userId = customNotif_userId,
            userStatus = customNotif_userStatus,
            pregnancyMonth = customNotif_pregnancyMonth,
            pregnancyChildGenre = customNotif_pregnancyChildGenre,
            pregnancyTwins = customNotif_pregnancyTwins,
            postPregnancyCountryCode = customNotif_postPregnancyCountryCode,
            postPregnancyTown = customNotif_postPregnancyTown,
            postPregnancyLastPregnancySeconds = customNotif_postPregnancyLastPregnancySeconds,
            postPregnancyLastChildGenre = customNotif_postPregnancyLastChildGenre,
            postPregnancyChildAges = customNotif_postPregnancyChildAges,
            marketing = if (marketingNotifications) 1 else 0
        )

        val marketingNotifResponse = marketingNotifCall.suspendExecute()
        if (!marketingNotifResponse.isSuccessful) return@withContext error(marketingNotifResponse)
        val body = marketingNotifResponse.body() ?: return@withContext error(NullBody)

        success(body)
    }

    /**
     * The order matters. It waits for a push token, makes sure a uid exists, checks eligibility,
     * calls the API, and stores the date only after a successful response.
     */
    override suspend fun scheduleStatusNotification(title: String, description: String, type: StatusNotificationType, at: LocalDate): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        // Suspends until a token is available, with no upper bound on the wait.
        ensurePushToken()
        ensureUid()

        // An ineligible request fails with a generic error and makes no network call.
        if (!canScheduleNotificationType(type, at)) return@withContext error(Generic())

        val call = pushNotificationsApi.scheduleStatusNotification(
            uid = uid,
            token = pushToken(),
            title = title,
            description = description,
            type = type.type,
            atSeconds = at.toSeconds(false)
        )

        val response = call.suspendExecute()
        if (!response.isSuccessful) return@withContext error(response)
        val body = response.body() ?: return@withContext error(NullBody)

        // Saved only on success, so a failed call leaves the stored date unchanged and a retry for
        // the same date is still allowed.
        saveCurrentScheduledNotificationForType(type, at)

        success(body)
    }

    /**
     * Sends the given token under the stored uid. It does not save the token or check it against
     * the stored one.
     */
    override suspend fun updateStatusNotification(token: String): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        ensureUid()

        val call = pushNotificationsApi.updateStatusNotification(
            uid = uid,
            token = token,
        )

        val response = call.suspendExecute()
        if (!response.isSuccessful) return@withContext error(response)
        val body = response.body() ?: return@withContext error(NullBody)

        success(body)
    }

    /**
     * Succeeds only for a type whose stored date is today or later, and clears that stored date
     * once the server confirms.
     */
    override suspend fun removeStatusNotification(type: StatusNotificationType): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        ensureUid()

        val date = getDateForNotificationType(type)
        // An unscheduled type reads as `LocalDate.MIN`, which is always before today, so removing
        // it fails before any request is made.
        if (date.isBefore(LocalDate.now())) return@withContext error(Generic())

        val call = pushNotificationsApi.removeStatusNotification(
            uid = uid,
            type = type.type,
        )

        val response = call.suspendExecute()
        if (!response.isSuccessful) return@withContext error(response)
        val body = response.body() ?: return@withContext error(NullBody)

        removeCurrentScheduledNotificationForType(type)

        success(body)
    }

    /**
     * Month and Quarter need an active pregnancy. Menstruation, FertilePhase and Ovulation need
     * fertility mode with at least one recorded period and no active pregnancy. Each type also
     * needs its own preference switch, which defaults to on.
     */
    private fun canScheduleNotificationType(type: StatusNotificationType, at: LocalDate): Boolean {
        val userState = UserState.get()
        val isPregnant = userState == UserStatus.Pregnancy && pregnancyRepository.pregnant
        val isInFertility = !isPregnant && userState == UserStatus.Fertility && fertilityRepository.periods.isNotEmpty()
        val date = getDateForNotificationType(type)
        // Refuses a date equal to the one already stored for the type. For example, with day D
        // stored for Month, scheduling Month at D is refused but D+1 is allowed.
        val canScheduleForType = date != at

        return when(type) {
            StatusNotificationType.Month -> {
                isPregnant && preferences.get("im_prefs_notifications_month_notification", true) && canScheduleForType
            }

            StatusNotificationType.Quarter -> {
                isPregnant && preferences.get("im_prefs_notifications_quarter_notification", true) && canScheduleForType
            }

            StatusNotificationType.Menstruation -> {
                isInFertility && preferences.get("im_prefs_notifications_next_menstruation_notification", true) && canScheduleForType
            }

            StatusNotificationType.FertilePhase -> {
                isInFertility && preferences.get("im_prefs_notifications_fertile_phase_begin_notification", true) && canScheduleForType
            }

            StatusNotificationType.Ovulation -> {
                isInFertility && preferences.get("im_prefs_notifications_ovulation_day_notification", true) && canScheduleForType
            }

            StatusNotificationType.Unknown -> false
        }
    }

    /**
     * Each type has its own key. Unknown stores nothing, which matches
     * `canScheduleNotificationType` never allowing it.
     */
    private fun saveCurrentScheduledNotificationForType(type: StatusNotificationType, at: LocalDate) {
        when(type) {
            StatusNotificationType.Month -> preferences.put("im_prefs_notifications_month_notification_current_day_seconds", at)
            StatusNotificationType.Quarter -> preferences.put("im_prefs_notifications_quarter_notification_current_day_seconds", at)
            StatusNotificationType.Menstruation -> preferences.put("im_prefs_notifications_menstruation_notification_current_day_seconds", at)
            StatusNotificationType.FertilePhase -> preferences.put("im_prefs_notifications_fertile_phase_notification_current_day_seconds", at)
            StatusNotificationType.Ovulation -> preferences.put("im_prefs_notifications_ovulation_notification_current_day_seconds", at)
            else -> Unit
        }
    }

    /**
     * Uses the same keys as `saveCurrentScheduledNotificationForType`, so these two functions and
     * `getDateForNotificationType` must be changed together.
     */
    private fun removeCurrentScheduledNotificationForType(type: StatusNotificationType) {
        when(type) {
            StatusNotificationType.Month -> preferences.delete("im_prefs_notifications_month_notification_current_day_seconds")
            StatusNotificationType.Quarter -> preferences.delete("im_prefs_notifications_quarter_notification_current_day_seconds")
            StatusNotificationType.Menstruation -> preferences.delete("im_prefs_notifications_menstruation_notification_current_day_seconds")
            StatusNotificationType.FertilePhase -> preferences.delete("im_prefs_notifications_fertile_phase_notification_current_day_seconds")
            StatusNotificationType.Ovulation -> preferences.delete("im_prefs_notifications_ovulation_notification_current_day_seconds")
            else -> Unit
        }
    }

    /**
     * `LocalDate.MIN` is the "nothing scheduled" value for both a missing key and Unknown. The
     * scheduling check relies on it never equalling a real date, and removal relies on it being
     * before today.
     */
    private fun getDateForNotificationType(type: StatusNotificationType): LocalDate {
        return when(type) {
            StatusNotificationType.Month -> preferences.get("im_prefs_notifications_month_notification_current_day_seconds", LocalDate.MIN)
            StatusNotificationType.Quarter -> preferences.get("im_prefs_notifications_quarter_notification_current_day_seconds", LocalDate.MIN)
            StatusNotificationType.Menstruation -> preferences.get("im_prefs_notifications_menstruation_notification_current_day_seconds", LocalDate.MIN)
            StatusNotificationType.FertilePhase -> preferences.get("im_prefs_notifications_fertile_phase_notification_current_day_seconds", LocalDate.MIN)
            StatusNotificationType.Ovulation -> preferences.get("im_prefs_notifications_ovulation_notification_current_day_seconds", LocalDate.MIN)
            StatusNotificationType.Unknown -> LocalDate.MIN
        }
    }

    /**
     * Generates a random UUID once. After that the stored value is non-empty, so later calls keep
     * it.
     */
    private fun ensureUid() {
        if (uid.isEmpty()) {
            val generatedUuid = UUID.randomUUID().toString()
            preferences.put("im_prefs_app_uid", generatedUuid)
        }
    }

    /**
     * Polls once a second on the IO dispatcher and returns only after `pushToken()` returns a
     * non-empty value.
     */
    private suspend fun ensurePushToken() {
        withContext(Dispatchers.IO) {
            while (pushToken().isEmpty()) {
                delay(1000)
            }
        }
    }
}
