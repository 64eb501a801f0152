/*
 * Builds the network model for a child and for each kind of logged event from the app's business
 * values. Every factory follows one pattern: serverId starts at 0, createdDateTime and updatedDateTime
 * are stamped from currentTimeSecondsUtc, LocalDateTime inputs become UTC seconds through secondsUtc,
 * and enum inputs become their stored form through value(). The object keeps no state, so each
 * call is independent and reads the clock itself. Values such as notes and amounts pass through
 * unchanged, with no validation.
 */
package com.norleria.imamma.network.providers

import com.norleria.core.ID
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
import com.norleria.imamma.tools.models.network.NetworkBath
import com.norleria.imamma.tools.models.network.NetworkBiberon
import com.norleria.imamma.tools.models.network.NetworkBreastfeeding
import com.norleria.imamma.tools.models.network.NetworkBreastpump
import com.norleria.imamma.tools.models.network.NetworkChild
import com.norleria.imamma.tools.models.network.NetworkDiaper
import com.norleria.imamma.tools.models.network.NetworkHeight
import com.norleria.imamma.tools.models.network.NetworkMeal
import com.norleria.imamma.tools.models.network.NetworkSleep
import com.norleria.imamma.tools.models.network.NetworkTooth
import com.norleria.imamma.tools.models.network.NetworkWeight
import kotlinx.datetime.LocalDateTime

object NetworkModelProvider {

    /**
     * A child is the only model without a parentId. It starts with no pregnancyId, and the nullable
     * birth weight and height are copied as given, with no unit conversion.
     */
    fun child(
        localID: Long,
        name: String,
        birthDateTime: LocalDateTime,
        gender: GenderType,
        birthWeight: Float?,
        birthHeight: Float?,
    ) = NetworkChild(
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        name = name,
        birthDateTime = birthDateTime.secondsUtc(),
        gender = gender.value(),
        pregnancyId = null,
        birthWeight = birthWeight,
        birthHeight = birthHeight,
        image = "",
    )


    /**
     * The caller's dateTime becomes the record's dateTime, kept apart from the creation stamp, so an entry
     * logged later still records when the bath happened.
     */
    fun bath(
        childID: ID, localID: Long,
        dateTime: LocalDateTime,
        type: BathType,
        notes: String,
    ) = NetworkBath(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        type = type.value(),
        notes = notes,
    )

    /**
     * amount is a whole Long copied unchanged, whereas height and weight take Float amounts.
     */
    fun biberon(
        childID: ID, localID: Long,
        dateTime: LocalDateTime,
        amount: Long,
        notes: String
    ) = NetworkBiberon(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        amount = amount,
        notes = notes,
    )

    /**
     * Same shape as biberon, but it also records which breast through the BreastType's value().
     */
    fun breastpump(
        childID: ID, localID: Long,
        dateTime: LocalDateTime,
        amount: Long,
        breastType: BreastType,
        notes: String
    ) = NetworkBreastpump(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        amount = amount,
        breast = breastType.value(),
        notes = notes,
    )

    /**
     * Same shape as bath, with the diaper kind stored in type.
     */
    fun diaper(
        childID: ID, localID: Long,
        dateTime: LocalDateTime,
        type: DiaperType,
        notes: String,
    ) = NetworkDiaper(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        type = type.value(),
        notes = notes,
    )


    /**
     * amount is a Float taken as given. Nothing checks its range, so a zero or negative height is
     * accepted.
     */
    fun height(
        childID: ID, localID: Long,
        dateTime: LocalDateTime,
        amount: Float,
        notes: String
    ) = NetworkHeight(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        amount = amount,
        notes = notes,
    )

    /**
     * Identical in shape to height; the amount's meaning comes only from which factory is called
     * and which model class it produces.
     */
    fun weight(
        childID: ID, localID: Long,
        dateTime: LocalDateTime,
        amount: Float,
        notes: String
    ) = NetworkWeight(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        amount = amount,
        notes = notes,
    )


    /**
     * category is optional. A null MealCategoryType stays null in the model instead of going
     * through value().
     */
    fun meal(
        childID: ID,
        localID: Long,
        dateTime: LocalDateTime,
        type: MealType,
        category: MealCategoryType?,
        notes: String
    ) = NetworkMeal(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        type = type.value(),
        category = category?.value(),
        notes = notes,
    )

    /**
     * The parameter named type holds the ToothArchType and fills type, while position holds
     * the ToothType.
     */
    fun tooth(
        childID: ID,
        localID: Long,
        dateTime: LocalDateTime,
        type: ToothArchType,
        position: ToothType,
        notes: String
    ) = NetworkTooth(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        type = type.value(),
        position = position.value(),
        notes = notes,
    )

    /**
     * duration is stored exactly as passed and is not derived from start and end. Each date is
     * converted on its own, and nothing checks that end follows start, so callers must keep the
     * three values consistent.
     */
    fun sleep(
        childID: ID,
        localID: Long,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        duration: Long,
        notes: String,
    ) = NetworkSleep(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = startDateTime.secondsUtc(),
        endDateTime = endDateTime.secondsUtc(),
        duration = duration,
        notes = notes,
    )

    /**
     * Unlike sleep, only a start and a duration are kept, with no end date, so any end time has to
     * be worked out from those two.
     */
    fun breastfeeding(
        childID: ID,
        localID: Long,
        startDateTime: LocalDateTime,
        duration: Long,
        breastType: BreastType,
        notes: String,
    ) = NetworkBreastfeeding(
        parentId = childID,
        localId = localID,
        serverId = 0L,
        createdDateTime = currentTimeSecondsUtc(),
        updatedDateTime = currentTimeSecondsUtc(),
        dateTime = startDateTime.secondsUtc(),
        duration = duration,
        breast = breastType.value(),
        notes = notes,
    )
}
