/*
 * Converts column values that Room cannot store directly into strings and back. Number lists are
 * joined with underscores, while lists of domain objects and notification details become JSON
 * through a Moshi instance taken from Koin, and enums are stored as their string codes. Each write
 * function has a matching read function, and Room picks each pair by its parameter and return
 * types. Reading treats null leniently: a null column comes back as an empty list, not null, for
 * every list type, so a null list written out does not survive a round trip.
 */
package com.norleria.database.util

import androidx.room.TypeConverter
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.objects3d.Resource
import com.norleria.models.domain.pregnancy.ExamDetail
import com.norleria.models.domain.pregnancy.SuitcaseElement
import com.norleria.models.domain.pregnancy.SuitcasePresetElement
import com.norleria.models.domain.push.NotificationDetail
import com.norleria.models.domain.status.InfoText
import com.norleria.models.domain.support.TicketMessage
import com.norleria.models.domain.usersnotifications.Notification
import com.norleria.models.enums.AlbumType
import com.norleria.models.enums.BloodLossMucusType
import com.norleria.models.enums.BloodLossType
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.LocalNotificationCategory
import com.norleria.models.enums.LocalNotificationType
import com.norleria.models.enums.MoodType
import com.norleria.models.enums.PeriodPhase
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType
import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import com.norleria.models.enums.PregnancyWeekTextType
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Room builds this class through its no-argument constructor, and implementing KoinComponent lets
 * it still pull dependencies from Koin.
 */
class RoomTypeConverters : KoinComponent {
    /**
     * Resolved lazily on first access, so Koin must be started before any JSON-backed column is
     * read or written; the number-list and enum converters never touch it.
     */
    private val moshi: Moshi by inject()

    @TypeConverter
    fun longListToString(someObjects: List<Long>?): String? {
        // Joins with underscores, for example [3, 10] becomes "3_10"; an empty list becomes an
        // empty string and a null list stays null.
        return someObjects?.joinToString(separator = "_")
    }

    @TypeConverter
    fun stringToLongList(commaSeparatedList: String?): List<Long> {
        // Pieces are split on underscores whatever the parameter name says, and a null column
        // yields an empty list, never null.
        val list = commaSeparatedList?.split("_") ?: emptyList()
        // Blank pieces are dropped, so an empty string gives an empty list and "3__10" still reads
        // as [3, 10]; any other non-numeric piece makes toLong throw NumberFormatException and
        // fails the read.
        return list.asSequence()
            .filter { it.isNotBlank() }
            .map { it.toLong() }
            .toList()
    }

    @TypeConverter
    fun intListToString(someObjects: List<Int>?): String? {
        return someObjects?.joinToString(separator = "_")
    }

    @TypeConverter
    fun stringToIntList(commaSeparatedList: String?): List<Int> {
        val list = commaSeparatedList?.split("_") ?: emptyList()
        // Same rules as the Long version: "7_8" reads back as [7, 8], and a piece that is not
        // numeric or is outside Int range throws NumberFormatException.
        return list.asSequence()
            .filter { it.isNotBlank() }
            .map { it.toInt() }
            .toList()
    }

    @TypeConverter
    fun moodListToString(someObjects: List<Mood>?): String {
        // Moshi is asked for an array adapter, so the list is copied into an array before
        // serialising.
        val adapter = moshi.adapter(Array<Mood>::class.java)
        // A null list is written as an empty JSON array, so it reads back as an empty list rather
        // than null.
        return adapter.toJson(someObjects?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToMoodList(data: String?): List<Mood> {
        // A null column returns before Moshi is used at all.
        return if (data == null) {
            emptyList()
        } else {
            val adapter = moshi.adapter(Array<Mood>::class.java)
            // fromJson returns null for a JSON null literal, which also becomes an empty list;
            // malformed JSON is not caught here and throws out of the read.
            adapter.fromJson(data)?.toList() ?: emptyList()
        }
    }

    @TypeConverter
    fun resourceListToString(someObjects: List<Resource>?): String {
        val adapter = moshi.adapter(Array<Resource>::class.java)
        return adapter.toJson(someObjects?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToResourceList(data: String?): List<Resource> {
        return if (data == null) {
            emptyList()
        } else {
            val adapter = moshi.adapter(Array<Resource>::class.java)
            adapter.fromJson(data)?.toList() ?: emptyList()
        }
    }

    @TypeConverter
    fun suitcasePresetsElementListToString(someObjects: List<SuitcasePresetElement>?): String {
        val adapter = moshi.adapter(Array<SuitcasePresetElement>::class.java)
        return adapter.toJson(someObjects?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToSuitcasePresetsElementList(data: String?): List<SuitcasePresetElement> {
        return if (data == null) {
            emptyList()
        } else {
            val adapter = moshi.adapter(Array<SuitcasePresetElement>::class.java)
            adapter.fromJson(data)?.toList() ?: emptyList()
        }
    }

    @TypeConverter
    fun suitcaseElementListToString(someObjects: List<SuitcaseElement>?): String {
        val adapter = moshi.adapter(Array<SuitcaseElement>::class.java)
        return adapter.toJson(someObjects?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToSuitcaseElementList(data: String?): List<SuitcaseElement> {
        return if (data == null) {
            emptyList()
        } else {
            val adapter = moshi.adapter(Array<SuitcaseElement>::class.java)
            adapter.fromJson(data)?.toList() ?: emptyList()
        }
    }

    @TypeConverter
    fun ticketMessageListToString(someObjects: List<TicketMessage>?): String {
        val adapter = moshi.adapter(Array<TicketMessage>::class.java)
        return adapter.toJson(someObjects?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToTicketMessageList(data: String?): List<TicketMessage> {
        return if (data == null) {
            emptyList()
        } else {
            val adapter = moshi.adapter(Array<TicketMessage>::class.java)
            adapter.fromJson(data)?.toList() ?: emptyList()
        }
    }

    @TypeConverter
    fun bloodLossTypeToString(bloodLossType: BloodLossType?): String? {
        // Stores the enum's type code, and a null value leaves the column null.
        return bloodLossType?.type
    }

    @TypeConverter
    fun stringToBloodLossType(type: String?): BloodLossType {
        // A null column reaches fromType as an empty string, so fromType decides what comes back
        // in that case; every enum below follows the same pattern except the two
        // local-notification ones.
        return BloodLossType.fromType(type ?: "")
    }

    @TypeConverter
    fun bloodLossMucusTypeToString(bloodLossMucusType: BloodLossMucusType?): String? {
        return bloodLossMucusType?.type
    }

    @TypeConverter
    fun stringToBloodLossMucusType(type: String?): BloodLossMucusType {
        return BloodLossMucusType.fromType(type ?: "")
    }

    @TypeConverter
    fun pregnancyDateTypeToString(pregnancyDateType: PregnancyDateType?): String? {
        return pregnancyDateType?.type
    }

    @TypeConverter
    fun stringToPregnancyDateType(type: String?): PregnancyDateType {
        return PregnancyDateType.fromType(type ?: "")
    }

    @TypeConverter
    fun pregnancyTypeToString(pregnancyType: PregnancyType?): String? {
        return pregnancyType?.type
    }

    @TypeConverter
    fun stringToPregnancyType(type: String?): PregnancyType? {
        return PregnancyType.fromType(type ?: "")
    }

    @TypeConverter
    fun childGenreToString(childGenre: ChildGenre?): String? {
        return childGenre?.type
    }

    @TypeConverter
    fun stringToChildGenre(type: String?): ChildGenre? {
        return ChildGenre.fromType(type ?: "")
    }

    @TypeConverter
    fun pregnancyEndReasonToString(pregnancyEndReason: PregnancyEndReason?): String? {
        return pregnancyEndReason?.type
    }

    @TypeConverter
    fun stringToPregnancyEndReason(type: String?): PregnancyEndReason? {
        return PregnancyEndReason.fromType(type ?: "")
    }

    @TypeConverter
    fun periodPhaseToString(periodPhase: PeriodPhase?): String? {
        return periodPhase?.type
    }

    @TypeConverter
    fun stringToPeriodPhase(type: String?): PeriodPhase {
        return PeriodPhase.fromType(type ?: "")
    }

    @TypeConverter
    fun pregnancyWeekTextPregnancyTypeToString(type: PregnancyWeekTextPregnancyType?): String? {
        return type?.type
    }

    @TypeConverter
    fun stringToPregnancyWeekTextPregnancyType(type: String?): PregnancyWeekTextPregnancyType {
        return PregnancyWeekTextPregnancyType.fromType(type ?: "")
    }

    @TypeConverter
    fun pregnancyWeekTextTypeToString(type: PregnancyWeekTextType?): String? {
        return type?.type
    }

    @TypeConverter
    fun stringToPregnancyWeekTextType(type: String?): PregnancyWeekTextType {
        return PregnancyWeekTextType.fromType(type ?: "")
    }

    @TypeConverter
    fun moodTypeToString(type: MoodType?): String? {
        return type?.type
    }

    @TypeConverter
    fun stringToMoodType(type: String?): MoodType? {
        return MoodType.fromType(type ?: "")
    }

    @TypeConverter
    fun infoTextListToString(someObjects: List<InfoText>?): String {
        val adapter = moshi.adapter(Array<InfoText>::class.java)
        return adapter.toJson(someObjects?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToInfoTextList(data: String?): List<InfoText> {
        // Unlike the other JSON lists, any failure while decoding InfoText is caught, printed with
        // printStackTrace and turned into an empty list, so a broken stored value does not fail
        // the query.
        return try {
            if (data == null) {
                emptyList()
            } else {
                val adapter = moshi.adapter(Array<InfoText>::class.java)
                adapter.fromJson(data)?.toList() ?: emptyList()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return emptyList()
        }
    }

    @TypeConverter
    fun examDetailListToString(someObjects: List<ExamDetail>?): String {
        val adapter = moshi.adapter(Array<ExamDetail>::class.java)
        return adapter.toJson(someObjects?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToExamDetailList(data: String?): List<ExamDetail> {
        return if (data == null) {
            emptyList()
        } else {
            val adapter = moshi.adapter(Array<ExamDetail>::class.java)
            adapter.fromJson(data)?.toList() ?: emptyList()
        }
    }

    @TypeConverter
    fun albumTypeToString(albumType: AlbumType?): String? {
        return albumType?.type
    }

    @TypeConverter
    fun stringToAlbumType(type: String?): AlbumType? {
        return AlbumType.fromType(type ?: "")
    }

    @TypeConverter
    fun localNotificationCategoryToString(localNotificationCategory: LocalNotificationCategory?): String? {
        // These two enums are stored through their t property instead of type.
        return localNotificationCategory?.t
    }

    @TypeConverter
    fun stringToLocalNotificationCategory(type: String?): LocalNotificationCategory? {
        // Scans all values for the first whose t matches exactly, so a string with no match gives
        // null instead of failing, and a null column is compared as an empty string.
        return LocalNotificationCategory.values().firstOrNull{ it.t.contentEquals(type ?: "") }
    }

    @TypeConverter
    fun localNotificationTypeToString(localNotificationType: LocalNotificationType?): String? {
        return localNotificationType?.t
    }

    @TypeConverter
    fun stringToLocalNotificationType(type: String?): LocalNotificationType? {
        // Same linear lookup as the category converter; if two entries share a t, the one declared
        // first wins.
        return LocalNotificationType.values().firstOrNull{ it.t.contentEquals(type ?: "") }
    }

    @TypeConverter
    fun notificationDetailToString(notificationDetail: NotificationDetail?): String? {
        // Unlike the list converters, the single detail object is passed to the adapter without
        // substituting anything for null.
        return moshi.adapter(NotificationDetail::class.java).toJson(notificationDetail)
    }

    @TypeConverter
    fun stringToNotificationDetail(json: String?): NotificationDetail? {
        // A null column stays null, and the adapter is built only when there is text to parse.
        return json?.let { moshi.adapter(NotificationDetail::class.java).fromJson(it) }
    }

    @TypeConverter
    fun notificationListToString(notifications: List<Notification>?): String {
        val adapter = moshi.adapter(Array<Notification>::class.java)
        return adapter.toJson(notifications?.toTypedArray() ?: emptyArray())
    }

    @TypeConverter
    fun stringToNotificationList(json: String?): List<Notification> {
        // A null column and a JSON null literal both end as an empty list; malformed text still
        // throws from fromJson.
        return json?.let { moshi.adapter(Array<Notification>::class.java).fromJson(it)?.toList() } ?: emptyList()
    }
}
