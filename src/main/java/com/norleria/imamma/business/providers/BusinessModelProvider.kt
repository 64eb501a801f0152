/*
 * Builds tool-model instances from fields the user enters and fills in the fields the caller does
 * not supply. Create functions pass 0L as the leading positional value, and create two leading 0L
 * values for Child. Sleep and Breastfeeding are always built as not ongoing. The two edit
 * functions copy an existing instance, so any field they do not name keeps its current value.
 */
package com.norleria.imamma.business.providers

import com.norleria.imamma.tools.models.business.Bath
import com.norleria.imamma.tools.models.business.Biberon
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.Breastpump
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.business.Meal
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.ToothType
import kotlinx.datetime.LocalDateTime

object BusinessModelProvider {

    /**
     * This is the full Child variant, in which nullable birth weight and height are passed through
     * as given.
     */
    fun child(
        name: String,
        birthDateTime: LocalDateTime,
        gender: GenderType,
        birthWeight: Float?,
        birthHeight: Float?,
        image: String,
        localPregnancyID: String?,
        serverPregnancyID: Long?,
    ) = Child(
        0L,
        0L,
        localPregnancyID = localPregnancyID,
        serverPregnancyID = serverPregnancyID,
        name = name,
        birthDateTime = birthDateTime,
        gender = gender,
        birthWeight = birthWeight,
        birthHeight = birthHeight,
        image = image,
    )

    /**
     * This is the short variant. It omits birth weight and height, so Child's defaults for them
     * apply, and it sets image to an empty string.
     */
    fun child(
        name: String,
        birthDateTime: LocalDateTime,
        gender: GenderType,
        localPregnancyID: String?,
        serverPregnancyID: Long?,
    ) = Child(
        0L,
        0L,
        localPregnancyID = localPregnancyID,
        serverPregnancyID = serverPregnancyID,
        name = name,
        birthDateTime = birthDateTime,
        gender = gender,
        image = "",
    )

    /**
     * Bath, diaper, meal and tooth records carry enum types chosen by the caller. The numeric
     * records (biberon, breastpump, height, weight) carry an amount instead.
     */
    fun bath(
        dateTime: LocalDateTime,
        type: BathType,
        notes: String,
    ) = Bath(
        0L,
        dateTime = dateTime,
        type = type,
        notes = notes,
    )

    /**
     * Biberon and breastpump amounts are Long, while height and weight amounts are Float.
     */
    fun biberon(
        dateTime: LocalDateTime,
        amount: Long,
        notes: String,
    ) = Biberon(
        0L,
        dateTime = dateTime,
        amount = amount,
        notes = notes,
    )

    fun breastpump(
        dateTime: LocalDateTime,
        amount: Long,
        breastType: BreastType,
        notes: String,
    ) = Breastpump(
        0L,
        dateTime = dateTime,
        amount = amount,
        breast = breastType,
        notes = notes,
    )

    fun diaper(
        dateTime: LocalDateTime,
        type: DiaperType,
        notes: String,
    ) = Diaper(
        0L,
        dateTime = dateTime,
        type = type,
        notes = notes,
    )

    fun height(
        dateTime: LocalDateTime,
        amount: Float,
        notes: String,
    ) = Height(
        0L,
        dateTime = dateTime,
        amount = amount,
        notes = notes,
    )

    fun weight(
        dateTime: LocalDateTime,
        amount: Float,
        notes: String,
    ) = Weight(
        0L,
        dateTime = dateTime,
        amount = amount,
        notes = notes,
    )

    /**
     * The category may be null, but the meal type is always required.
     */
    fun meal(
        dateTime: LocalDateTime,
        type: MealType,
        category: MealCategoryType?,
        notes: String,
    ) = Meal(
        0L,
        dateTime = dateTime,
        category = category,
        type = type,
        notes = notes,
    )

    fun tooth(
        dateTime: LocalDateTime,
        type: ToothArchType,
        position: ToothType,
        notes: String,
    ) = Tooth(
        0L,
        dateTime = dateTime,
        type = type,
        position = position,
        notes = notes,
    )

    /**
     * The duration is taken as given and is not computed from startDateTime and endDateTime, so
     * the caller must keep the three consistent. The unnamed null sits positionally right after
     * endDateTime and is always null for a new sleep.
     */
    fun sleep(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        duration: Long,
        notes: String,
    ) = Sleep(
        0L,
        notes = notes,
        pending = false,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        null,
        duration = duration,
    )

    /**
     * A new breastfeeding has lastRunningDateTime null and pending false, so only startDateTime
     * and duration describe when it happened.
     */
    fun breastfeeding(
        startDateTime: LocalDateTime,
        duration: Long,
        breastType: BreastType,
        notes: String,
    ) = Breastfeeding(
        0L,
        startDateTime = startDateTime,
        lastRunningDateTime = null,
        duration = duration,
        breast = breastType,
        notes = notes,
        pending = false,
    )

    /**
     * copy keeps the original localID and pending flag, but every edit resets lastRunningDateTime
     * to null, whatever the original held.
     */
    fun editBreastfeeding(
        breastfeeding: Breastfeeding,
        startDateTime: LocalDateTime,
        duration: Long,
        breastType: BreastType,
        notes: String,
    ) = breastfeeding.copy(
        startDateTime = startDateTime,
        lastRunningDateTime = null,
        duration = duration,
        breast = breastType,
        notes = notes,
    )

    /**
     * sleep.localID and sleep.pending are passed explicitly and are the same values copy would keep.
     * The positional null after endDateTime clears that field on every edit.
     */
    fun editSleep(
        sleep: Sleep,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        duration: Long,
        notes: String,
    ) = sleep.copy(
        sleep.localID,
        notes = notes,
        pending = sleep.pending,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        null,
        duration = duration,
    )
}
