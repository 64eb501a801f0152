/*
 * Builds new in-memory database records for a child and for each kind of care event, ready to be
 * inserted. Every builder stamps createdDateTime and updatedDateTime with the current UTC
 * seconds, sets deleted to false and fixes serverId at 0L, while the caller supplies localId and,
 * for events, parentId. LocalDateTime values are turned into UTC seconds with secondsUtc(), and enum arguments
 * are stored through value(). The builders hold no state and do not validate their inputs, so
 * amounts, durations and notes pass through unchanged.
 */
package com.norleria.imamma.database.provider

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.ToothType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseBath
import com.norleria.imamma.tools.models.database.DatabaseBiberon
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.models.database.DatabaseBreastpump
import com.norleria.imamma.tools.models.database.DatabaseChild
import com.norleria.imamma.tools.models.database.DatabaseDiaper
import com.norleria.imamma.tools.models.database.DatabaseHeight
import com.norleria.imamma.tools.models.database.DatabaseMeal
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.models.database.DatabaseTooth
import com.norleria.imamma.tools.models.database.DatabaseWeight
import kotlinx.datetime.LocalDateTime

object DatabaseModelProvider {

    /**
     * The birth date is converted with secondsUtc() like event times. birthWeight, birthHeight and
     * the pregnancy link may be null and are copied as given, and serverPregnancyId always
     * starts as null. For example, localID 12 gives a record with localId 12 and serverId 0.
     */
    fun child(
        localID: Long,
        name: String,
        birthDateTime: LocalDateTime,
        gender: GenderType,
        birthWeight: Float?,
        birthHeight: Float?,
        localPregnancyId: String? = null
    ): DatabaseChild {
        return DatabaseChild(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            name = name,
            birthDateTime = birthDateTime.secondsUtc(),
            gender = gender.value(),
            birthWeight = birthWeight,
            birthHeight = birthHeight,
            image = "",
            serverPregnancyId = null,
            localPregnancyId = localPregnancyId,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * The BathType is stored in the type column as its value(). Passing childID 5 and localID 12
     * gives parentId 5, localId 12 and serverId 0.
     */
    fun bath(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        type: BathType,
        notes: String
    ): DatabaseBath {
        return DatabaseBath(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            type = type.value(),
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * amount is a Long copied without any unit conversion or range check, so zero or negative
     * values are kept as they are.
     */
    fun biberon(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        amount: Long,
        notes: String
    ): DatabaseBiberon {
        return DatabaseBiberon(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            amount = amount,
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * Like biberon, but it also stores which breast through the BreastType value().
     */
    fun breastpump(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        amount: Long,
        breastType: BreastType,
        notes: String
    ): DatabaseBreastpump {
        return DatabaseBreastpump(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            amount = amount,
            breast = breastType.value(),
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * The same layout as bath, with the DiaperType value stored in type.
     */
    fun diaper(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        type: DiaperType,
        notes: String
    ): DatabaseDiaper {
        return DatabaseDiaper(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            type = type.value(),
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * amount is a Float here rather than the Long used by biberon and breastpump, and it is stored
     * unchecked.
     */
    fun height(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        amount: Float,
        notes: String
    ): DatabaseHeight {
        return DatabaseHeight(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            amount = amount,
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * The same as height: a Float amount copied unchanged into the weight record.
     */
    fun weight(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        amount: Float,
        notes: String
    ): DatabaseWeight {
        return DatabaseWeight(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            amount = amount,
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * type is required, but category may be null. The safe call category?.value() leaves a null
     * category null in the record instead of throwing.
     */
    fun meal(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        type: MealType,
        category: MealCategoryType?,
        notes: String
    ): DatabaseMeal {
        return DatabaseMeal(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            type = type.value(),
            category = category?.value(),
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * Two enums are stored side by side: the ToothArchType argument named type goes to the
     * record's type, and the ToothType named position goes to position.
     */
    fun tooth(
        childID: Long,
        localID: Long,
        dateTime: LocalDateTime,
        type: ToothArchType,
        position: ToothType,
        notes: String
    ): DatabaseTooth {
        return DatabaseTooth(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = dateTime.secondsUtc(),
            type = type.value(),
            position = position.value(),
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * endDateTime may be null and then stays null after the safe call. duration is taken as given
     * and is not derived from the start and end times, so the two are never checked against each
     * other. pending is always false and lastRunningDateTime null.
     */
    fun sleep(
        childID: Long,
        localID: Long,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime?,
        duration: Long,
        notes: String
    ): DatabaseSleep {
        return DatabaseSleep(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = startDateTime.secondsUtc(),
            endDateTime = endDateTime?.secondsUtc(),
            duration = duration,
            pending = false,
            lastRunningDateTime = null,
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

    /**
     * This record has only a start time plus a duration, with no end time. breastType is stored
     * through value(), pending is always false and lastRunningDateTime null, as in sleep.
     */
    fun breastfeeding(
        childID: Long,
        localID: Long,
        startDateTime: LocalDateTime,
        duration: Long,
        breastType: BreastType,
        notes: String
    ): DatabaseBreastfeeding {
        return DatabaseBreastfeeding(
            createdDateTime = currentTimeSecondsUtc(),
            deleted = false,
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = startDateTime.secondsUtc(),
            duration = duration,
            breast = breastType.value(),
            pending = false,
            lastRunningDateTime = null,
            notes = notes,
            parentId = childID,
            serverId = 0L,
            localId = localID
        )
    }

}
