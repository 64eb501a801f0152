/*
 * Converts the app's enums to and from their JSON strings once this object is added to a Moshi
 * builder. Each enum has a pair of methods: the ToJson side writes a string field of the constant,
 * and the FromJson side scans values() for the constant whose field equals the incoming string. An
 * unmatched string falls back to the enum's Unknown constant rather than failing, except for
 * RegistrationSource. The later pairs take nullable types, so JSON nulls also pass through them.
 */
package com.norleria.network.parsing

import com.norleria.models.domain.dashboard.DashboardElementType
import com.norleria.models.domain.dashboardV2.DashboardV2ElementType
import com.norleria.models.enums.BloodLossMucusType
import com.norleria.models.enums.BloodLossType
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.ExerciseType
import com.norleria.models.enums.FitnessType
import com.norleria.models.enums.MessageType
import com.norleria.models.enums.MoodType
import com.norleria.models.enums.PeriodPhase
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.enums.PregnancyType
import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import com.norleria.models.enums.PregnancyWeekTextType
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.enums.RoomType
import com.norleria.models.enums.StatusNotificationType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Holds no state, so one instance can serve every adapter lookup.
 */
class EnumAdapter {
    /**
     * The written string is the same field that the matching FromJson compares against, so a known
     * constant round-trips unchanged. Unknown writes whatever its own type field holds.
     */
    @ToJson
    fun pregnancyDateTypeToJson(pregnancyDateType: PregnancyDateType): String {
        return pregnancyDateType.type
    }

    @FromJson
    fun pregnancyDateTypeFromJson(type: String): PregnancyDateType {
        // values() builds a fresh array on each call, and find stops at the first match. If two
        // constants shared a type, the one declared first would always win.
        return PregnancyDateType.values().find { it.type == type } ?: PregnancyDateType.Unknown
    }

    @ToJson
    fun pregnancyTypeToJson(pregnancyType: PregnancyType): String {
        return pregnancyType.type
    }

    @FromJson
    fun pregnancyTypeFromJson(type: String): PregnancyType {
        return PregnancyType.values().find { it.type == type } ?: PregnancyType.Unknown
    }

    /**
     * Uses the Kotlin constant name rather than a type field, so renaming a ChildGenre constant
     * changes the JSON that is written and accepted.
     */
    @ToJson
    fun childGenreToJson(childGenre: ChildGenre): String {
        return childGenre.name
    }

    @FromJson
    fun childGenreFromJson(name: String): ChildGenre {
        // Matching is case-sensitive. A value that differs from a constant name only in letter
        // case yields ChildGenre.Unknown.
        return ChildGenre.values().find { it.name == name } ?: ChildGenre.Unknown
    }

    @ToJson
    fun pregnancyEndReasonToJson(pregnancyEndReason: PregnancyEndReason): String {
        return pregnancyEndReason.type
    }

    @FromJson
    fun pregnancyEndReasonFromJson(type: String): PregnancyEndReason {
        return PregnancyEndReason.values().find { it.type == type } ?: PregnancyEndReason.Unknown
    }

    @ToJson
    fun bloodLossTypeToJson(bloodLossType: BloodLossType): String {
        return bloodLossType.type
    }

    @FromJson
    fun bloodLossTypeFromJson(type: String): BloodLossType {
        return BloodLossType.values().find { it.type == type } ?: BloodLossType.Unknown
    }

    @ToJson
    fun bloodLossMucusTypeToJson(bloodLossMucusType: BloodLossMucusType): String {
        return bloodLossMucusType.type
    }

    @FromJson
    fun bloodLossMucusTypeFromJson(type: String): BloodLossMucusType {
        return BloodLossMucusType.values().find { it.type == type } ?: BloodLossMucusType.Unknown
    }

    @ToJson
    fun dashboardElementTypeToJson(dashboardElementType: DashboardElementType): String {
        return dashboardElementType.type
    }

    @FromJson
    fun dashboardElementTypeFromJson(type: String): DashboardElementType {
        return DashboardElementType.values().find { it.type == type } ?: DashboardElementType.Unknown
    }

    @ToJson
    fun dashboardV2ElementTypeToJson(dashboardElementType: DashboardV2ElementType): String {
        return dashboardElementType.type
    }

    @FromJson
    fun dashboardV2ElementTypeFromJson(type: String): DashboardV2ElementType {
        return DashboardV2ElementType.values().find { it.type == type } ?: DashboardV2ElementType.Unknown
    }

    /**
     * From here on the pairs take nullable types. A Kotlin null writes JSON null instead of
     * failing, and a JSON null reaches the FromJson side as null.
     */
    @ToJson
    fun periodPhaseToString(periodPhase: PeriodPhase?): String? = periodPhase?.type

    /**
     * A null string is compared against each constant's type. Unless some constant has a null
     * type, it falls through to PeriodPhase.Unknown, so the result is never null.
     */
    @FromJson
    fun stringToPeriodPhase(type: String?): PeriodPhase = PeriodPhase.values().find { it.type == type } ?: PeriodPhase.Unknown

    @ToJson
    fun pregnancyWeekTextPregnancyTypeToString(type: PregnancyWeekTextPregnancyType?): String? = type?.type

    @FromJson
    fun stringToPregnancyWeekTextPregnancyType(type: String?): PregnancyWeekTextPregnancyType = PregnancyWeekTextPregnancyType.values().find { it.type == type } ?: PregnancyWeekTextPregnancyType.Unknown

    @ToJson
    fun pregnancyWeekTextTypeToString(type: PregnancyWeekTextType?): String? = type?.type

    @FromJson
    fun stringToPregnancyWeekTextType(type: String?): PregnancyWeekTextType = PregnancyWeekTextType.values().find { it.type == type } ?: PregnancyWeekTextType.Unknown

    @ToJson
    fun moodTypeToString(type: MoodType?): String? = type?.type

    @FromJson
    fun stringToMoodType(type: String?): MoodType = MoodType.values().find { it.type == type } ?: MoodType.Unknown

    @ToJson
    fun messageTypeToString(type: MessageType?): String? = type?.type

    @FromJson
    fun stringToMessageType(type: String?): MessageType = MessageType.values().find { it.type == type } ?: MessageType.Unknown

    @ToJson
    fun roomTypeToString(type: RoomType?): String? = type?.type

    @FromJson
    fun stringToRoomType(type: String?): RoomType = RoomType.values().find { it.type == type } ?: RoomType.Unknown

    /**
     * This enum is keyed by its color field, not a type field, and both directions must keep using
     * the same field.
     */
    @ToJson
    fun pregnancyPageThemeToString(type: PregnancyPageTheme?): String? = type?.color

    /**
     * For example, a color string that no constant carries yields PregnancyPageTheme.Unknown, and
     * writing Unknown back emits Unknown's own color.
     */
    @FromJson
    fun stringToPregnancyPageTheme(type: String?): PregnancyPageTheme = PregnancyPageTheme.values().find { it.color == type } ?: PregnancyPageTheme.Unknown

    /**
     * FitnessType, ExerciseType and StatusNotificationType return to non-null parameters, so a
     * JSON null is not routed through these methods.
     */
    @ToJson
    fun fitnessTypeToJson(type: FitnessType): String = type.type

    @FromJson
    fun fitnessTypeFromJson(type: String): FitnessType = FitnessType.values().find { it.type == type } ?: FitnessType.Unknown

    @ToJson
    fun exerciseTypeToJson(type: ExerciseType): String = type.type

    @FromJson
    fun exerciseTypeFromJson(type: String): ExerciseType = ExerciseType.values().find { it.type == type } ?: ExerciseType.Unknown

    @ToJson
    fun statusNotificationTypeToJson(type: StatusNotificationType): String = type.type

    @FromJson
    fun statusNotificationTypeFromJson(type: String): StatusNotificationType = StatusNotificationType.values().find { it.type == type } ?: StatusNotificationType.Unknown

    /**
     * Unlike the other non-null FromJson methods, the reader below has a nullable return type.
     */
    @ToJson
    fun registrationSourceToJson(type: RegistrationSource): String = type.type

    /**
     * An unmatched string yields null instead of an Unknown constant, so code that reads a
     * RegistrationSource must handle null.
     */
    @FromJson
    fun registrationSourceFromJson(type: String): RegistrationSource? = RegistrationSource.values().find { it.type == type }
}
