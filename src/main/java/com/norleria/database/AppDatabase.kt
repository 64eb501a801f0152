/*
 * Declares the Room database as a RoomDatabase subclass whose only members are abstract DAO
 * properties, one for each kind of stored data. Room generates the concrete subclass that backs
 * each property. Callers reach every table through these getters rather than building DAOs
 * themselves.
 */
package com.norleria.database

import androidx.room.RoomDatabase
import androidx.room.Database
import androidx.room.TypeConverters
import com.norleria.ads.common.models.ad.Ad
import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.common.models.ad.AdImage
import com.norleria.ads.persistence.database.util.AdsTypeConverter
import com.norleria.database.tables.FileResource
import com.norleria.database.tables.LocalNotification
import com.norleria.database.tables.Photo
import com.norleria.database.tables.SavedAnswer
import com.norleria.database.tables.SavedQuestion
import com.norleria.database.tables.SavedTicket
import com.norleria.database.tables.SavedTicketMessage
import com.norleria.database.tables.Stickers
import com.norleria.database.util.RoomTypeConverters
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.bloodpressure.BloodPressure
import com.norleria.models.domain.events.CalendarEvent
import com.norleria.models.domain.fertility.Period
import com.norleria.models.domain.hydration.Hydration
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import com.norleria.models.domain.names.Name
import com.norleria.models.domain.notes.Note
import com.norleria.models.domain.objects3d.Object3D
import com.norleria.models.domain.pregnancy.Contraction
import com.norleria.models.domain.pregnancy.Exam
import com.norleria.models.domain.pregnancy.FetusSize
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.pregnancy.Suitcase
import com.norleria.models.domain.pregnancy.SuitcasePreset
import com.norleria.models.domain.pregnancy.UserExam
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.domain.status.PregnancyMonthText
import com.norleria.models.domain.status.PregnancyWeekText
import com.norleria.models.domain.usersnotifications.Notification
import com.norleria.models.domain.weight.Weight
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

/**
 * Being abstract, this class is never instantiated directly; an instance can only come from Room's
 * builder, which returns the generated subclass.
 */
@Database(
    entities = [
        Ad::class,
        AdEvent::class,
        AdImage::class,
        BloodPressure::class,
        Contraction::class,
        Kick::class,
        Weight::class,
        Moods::class,
        Period::class,
        Pregnancy::class,
        SexualRelation::class,
        Object3D::class,
        User::class,
        Hydration::class,
        FetusSize::class,
        Mood::class,
        SavedQuestion::class,
        SavedTicket::class,
        SavedTicketMessage::class,
        SavedAnswer::class,
        PregnancyWeekText::class,
        PregnancyMonthText::class,
        FertilityText::class,
        InfoTextCategory::class,
        Name::class,
        CalendarEvent::class,
        Note::class,
        FileResource::class,
        Stickers::class,
        Suitcase::class,
        SuitcasePreset::class,
        Exam::class,
        UserExam::class,
        Photo::class,
        Notification::class,
        LocalNotification::class,
    ],
    version = 9,
    exportSchema = false
)
@TypeConverters(RoomTypeConverters::class, AdsTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each property below must stay a parameterless abstract getter returning a DAO type, the
     * shape Room needs in order to generate it.
     */
    abstract val user: UserDao
    abstract val pregnancies: PregnanciesDao
    abstract val names: NamesDao
    abstract val photos: PhotosDao
    abstract val notes: NotesDao
    /**
     * Suitcase presets and suitcases are kept in separate DAOs, so each has its own queries.
     */
    abstract val suitcasesPresets: SuitcasesPresetsDao
    abstract val suitcases: SuitcasesDao
    abstract val periods: PeriodsDao
    abstract val bloodPressures: BloodPressuresDao
    abstract val weights: WeightDao
    abstract val hydration: HydrationDao
    abstract val pregnancyWeekTexts: PregnancyWeekTextsDao
    abstract val pregnancyMonthTexts: PregnancyMonthTextsDao
    abstract val savedQuestions: SavedQuestionsDao
    abstract val savedAnswers: SavedAnswersDao
    abstract val savedTickets: SavedTicketsDao
    abstract val savedTicketMessages: SavedTicketsMessagesDao
    /**
     * moods and availableMoods, like userExams and availableExams below, are split into two DAOs
     * rather than one.
     */
    abstract val moods: MoodsDao
    abstract val availableMoods: AvailableMoodsDao
    abstract val userExams: UserExamsDao
    abstract val availableExams: AvailableExamsDao
    abstract val contractions: ContractionsDao
    abstract val kicks: KicksDao
    abstract val fertilityTexts: FertilityTextsDao
    abstract val infoTexts: InfoTextsDao
    abstract val notifications: UserNotificationsDao
    abstract val localNotifications: LocalNotificationsDao
    abstract val tridimensionalObjects: TridimensionalObjectsDao
    /**
     * The two ads DAOs come from the ads persistence package rather than
     * com.norleria.database.dao; this one is named ads here but adsDao in the Database interface.
     */
    abstract val ads: AdsDao
    abstract val adsEvents: AdsEventsDao
    abstract val calendarEvents: CalendarEventsDao
    abstract val sexualRelations: SexualRelationsDao
    abstract val fileResources: FileResourcesDao
    abstract val stickers: StickersDao
    /**
     * Adding a DAO means adding its abstract property here and its matching val in Database,
     * keeping the names aligned where the two already agree.
     */
    abstract val fetusSizes: FetusSizesDao
}
