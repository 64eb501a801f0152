/*
 * Declares a database abstraction: read-only DAO accessors mirroring AppDatabase's, plus
 * operations that wipe all data, check for user data, or clear only sensitive data. Because it is
 * an interface and not a RoomDatabase subclass, code typed against it does not reach Room's own
 * API.
 */
package com.norleria.database

import com.norleria.ads.persistence.database.dao.AdsDao
import com.norleria.ads.persistence.database.dao.AdsEventsDao
import com.norleria.database.dao.AvailableExamsDao
import com.norleria.database.dao.AvailableMoodsDao
import com.norleria.database.dao.BloodPressuresDao
import com.norleria.database.dao.CalendarEventsDao
import com.norleria.database.dao.ContractionsDao
import com.norleria.database.dao.FertilityTextsDao
import com.norleria.database.dao.FetusSizesDao
import com.norleria.database.dao.FileResourcesDao
import com.norleria.database.dao.HydrationDao
import com.norleria.database.dao.InfoTextsDao
import com.norleria.database.dao.KicksDao
import com.norleria.database.dao.LocalNotificationsDao
import com.norleria.database.dao.MoodsDao
import com.norleria.database.dao.NamesDao
import com.norleria.database.dao.NotesDao
import com.norleria.database.dao.PeriodsDao
import com.norleria.database.dao.PhotosDao
import com.norleria.database.dao.PregnanciesDao
import com.norleria.database.dao.PregnancyMonthTextsDao
import com.norleria.database.dao.PregnancyWeekTextsDao
import com.norleria.database.dao.SavedAnswersDao
import com.norleria.database.dao.SavedQuestionsDao
import com.norleria.database.dao.SavedTicketsDao
import com.norleria.database.dao.SavedTicketsMessagesDao
import com.norleria.database.dao.SexualRelationsDao
import com.norleria.database.dao.StickersDao
import com.norleria.database.dao.SuitcasesDao
import com.norleria.database.dao.SuitcasesPresetsDao
import com.norleria.database.dao.TridimensionalObjectsDao
import com.norleria.database.dao.UserDao
import com.norleria.database.dao.UserExamsDao
import com.norleria.database.dao.UserNotificationsDao
import com.norleria.database.dao.WeightDao

interface Database {
    /**
     * Declared without suspend, unlike the two operations at the end, so an implementation cannot
     * call suspending DAO methods here without a coroutine builder.
     */
    fun clearAll()

    /**
     * Every accessor is a val, so callers get a DAO but cannot replace it.
     */
    val user: UserDao
    val pregnancies: PregnanciesDao
    val names: NamesDao
    val photos: PhotosDao
    val notes: NotesDao
    val suitcasesPresets: SuitcasesPresetsDao
    val suitcases: SuitcasesDao
    val periods: PeriodsDao
    val bloodPressures: BloodPressuresDao
    val weights: WeightDao
    val hydration: HydrationDao
    val pregnancyWeekTexts: PregnancyWeekTextsDao
    val pregnancyMonthTexts: PregnancyMonthTextsDao
    val savedQuestions: SavedQuestionsDao
    val savedAnswers: SavedAnswersDao
    val savedTickets: SavedTicketsDao
    val savedTicketMessages: SavedTicketsMessagesDao
    val moods: MoodsDao
    val availableMoods: AvailableMoodsDao
    val userExams: UserExamsDao
    val availableExams: AvailableExamsDao
    val contractions: ContractionsDao
    val kicks: KicksDao
    val fertilityTexts: FertilityTextsDao
    val infoTexts: InfoTextsDao
    val notifications: UserNotificationsDao
    val localNotifications: LocalNotificationsDao
    val tridimensionalObjects: TridimensionalObjectsDao
    /**
     * Named adsDao here while AppDatabase names the same type ads, so an implementation delegating
     * to AppDatabase must map this one by hand.
     */
    val adsDao: AdsDao
    val adsEvents: AdsEventsDao
    val calendarEvents: CalendarEventsDao
    val sexualRelations: SexualRelationsDao
    val fileResources: FileResourcesDao
    val stickers: StickersDao
    val fetusSizes: FetusSizesDao

    /**
     * Suspending check; the interface does not say which DAOs count as user data, so an
     * implementation decides.
     */
    suspend fun containsUserData(): Boolean
    /**
     * Suspending, unlike clearAll, so it can await DAO work; which tables it empties is decided by
     * the implementation.
     */
    suspend fun clearSensitiveData()
}
