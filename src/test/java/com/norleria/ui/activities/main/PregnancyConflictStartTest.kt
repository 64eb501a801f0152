package com.norleria.ui.activities.main

import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.requests.get.GetPregnanciesCloudWorker
import com.norleria.database.Database
import com.norleria.models.Events
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyType
import com.norleria.network.api.PregnancyApi
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * The account holds a pregnancy from 20 weeks ago, the device one from 2 weeks ago that the account refused: the
 * pregnancies' sync raises the conflict, and the user's answer to keep the account's deletes the device's.
 */
@RunWith(AppHostRunner::class)
class PregnancyConflictStartTest : AppStart() {
    @Test
    fun keepingTheAccountsPregnancyDeletesTheDevicesOne() {
        startToFirstScreen(appStatus = 2)
        val koin = GlobalContext.get()
        val bus = koin.get<EventBus>()
        // Start is midnight UTC of the day that many weeks ago, in epoch seconds, and the due date
        // is 280 days later. For 20 weeks ago, the due date lies 140 days ahead.
        fun pregnancy(weeksAgo: Long) = LocalDate.now().minusWeeks(weeksAgo).atStartOfDay().toEpochSecond(ZoneOffset.UTC).toInt()
            .let { Pregnancy(0, 0, false, it, null, null, it + 280 * 86400, null, "Anna", null, PregnancyDateType.LastPeriod, PregnancyType.Single, null, null) }
        // Sent through the API with the stored auth token, so the account holds this pregnancy
        // while the device does not yet know it.
        koin.get<Retrofit>().create(PregnancyApi::class.java)
            .addPregnancy(koin.get<Preferences>().get("im_prefs_auth_token", ""), pregnancy(20)).execute()
        MainScope().launch { koin.get<PregnancyRepository>().addPregnancy(pregnancy(2)) }
        // A non-null alleged birth date shows the device's pregnancy has been taken in before the
        // sync starts.
        idleUntil("the device's pregnancy") { koin.get<PregnancyRepository>().allegedBirthDate != null }

        // The sync worker is run directly through the cloud, not left to the app's own schedule.
        MainScope().launch { koin.get<Cloud>().work(GetPregnanciesCloudWorker::class) }
        // The event is sticky, so it can be read after it was posted, and again on the next line.
        idleUntil("the conflict") { bus.getStickyEvent(Events.SyncPregnancyEvent.AbortionConflict::class.java) != null }
        val local = bus.getStickyEvent(Events.SyncPregnancyEvent.AbortionConflict::class.java).localPregnancy
        // The reply holds the conflicting local pregnancy; the test then waits for that local id
        // to leave the database.
        bus.postSticky(Events.SyncPregnancyResponse.Keep(local))
        // Each poll runs a blocking database read and passes once the local id finds no row.
        idleUntil("the device's pregnancy deleted") { runBlocking { koin.get<Database>().pregnancies.get(local.localId) } == null }
    }
}
