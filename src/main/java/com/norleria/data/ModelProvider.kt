/*
 * Factory functions that build new domain models with a fresh random local id from iid() and 0 in
 * the first constructor slot, except where noted. They are meant to be called before a model is
 * first stored. The pregnancy variants all delegate to pregnancy(), which maps named arguments
 * onto the Pregnancy constructor's positional order. activePregnancy then uses PregnancyClient to
 * fill in a delivery date when none is fixed.
 */
package com.norleria.data

import com.norleria.commons.toLocalDate
import com.norleria.commons.toSeconds
import com.norleria.data.clients.pregnancy.PregnancyClient
import com.norleria.models.domain.bloodpressure.BloodPressure
import com.norleria.models.domain.events.CalendarEvent
import com.norleria.models.domain.fertility.Period
import com.norleria.models.domain.hydration.Hydration
import com.norleria.models.domain.moods.Moods
import com.norleria.models.domain.notes.Note
import com.norleria.models.domain.pregnancy.Contraction
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.pregnancy.Suitcase
import com.norleria.models.domain.pregnancy.SuitcaseElement
import com.norleria.models.domain.pregnancy.SuitcasePreset
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.models.domain.weight.Weight
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType
import kotlin.random.Random
import org.threeten.bp.LocalDateTime

object ModelProvider {

    fun bloodPressure(min: Int, max: Int, dateSeconds: Int) =
        BloodPressure(0, iid(), min, max, dateSeconds)

    fun period(dateSeconds: Int) = Period(0, iid(), dateSeconds)

    /**
     * The last field is taken from the clock at creation time, not from daySeconds, so two calls
     * for the same day get different values.
     */
    fun hydration(glasses: Int, daySeconds: Int) =
        Hydration(0, iid(), glasses, daySeconds, LocalDateTime.now().toSeconds(true))

    fun moods(daySeconds: Int, moodsIds: List<Long>) =
        Moods(daySeconds, iid(), moodsIds)

    /**
     * pregnancy is optional; without it the contraction keeps whatever pregnancy ids the
     * Contraction constructor sets.
     */
    fun contraction(
        durationSeconds: Int,
        intensity: Int,
        dateSeconds: Int,
        pregnancy: Pregnancy? = null
    ) = Contraction(0, iid(), durationSeconds, intensity, dateSeconds).apply {
        // Both the local and the server id are copied, so the link holds whether or not the
        // pregnancy has been synced yet.
        if (pregnancy != null) {
            this.pregnancyLocalId = pregnancy.localId
            this.pregnancyServerId = pregnancy.serverId
        }
    }

    /**
     * The second field is dateTimeSeconds turned into a LocalDate and back into seconds, so all
     * kicks on the same local day share it, while the last field keeps the exact time.
     */
    fun kick(dateTimeSeconds: Int) =
        Kick(0, iid(), dateTimeSeconds.toLocalDate(false).toSeconds(false), dateTimeSeconds)

    /**
     * Unlike the other pregnancy factories, this one defaults type to Single and accepts ecography
     * redating days.
     */
    fun activePregnancy(
        startDateSeconds: Int,
        startDateType: PregnancyDateType,
        ecographyRedatingDays: Int? = null,
        type: PregnancyType? = PregnancyType.Single,
        genre: ChildGenre? = null,
        nameFirstChild: String? = null,
        nameSecondChild: String? = null,
        fixedDeliveryDateSeconds: Int? = null
    ): Pregnancy {
        // The assumed delivery date is passed as null here on purpose; it is derived below from
        // this pregnancy's own start data.
        val pregnancy = pregnancy(
            startDateSeconds,
            startDateType,
            ecographyRedatingDays,
            null,
            fixedDeliveryDateSeconds,
            type,
            genre,
            nameFirstChild,
            nameSecondChild,
            false,
        )
        // The client is built from the uncomputed pregnancy, so allegedBirthDate() depends only on
        // the start date, its type and any redating.
        val client = PregnancyClient(pregnancy)
        // A fixed delivery date takes priority: when one is given, no assumed date is computed and
        // the model is returned as built. copy() keeps the same random local id.
        return if (fixedDeliveryDateSeconds == null) pregnancy.copy(
            assumedDeliveryDateSeconds = client.allegedBirthDate().toSeconds(false)
        ) else pregnancy
    }

    /**
     * Same as activePregnancy but with no redating and no computed assumed date, so only the fixed
     * date, if any, describes delivery.
     */
    fun activeFixedPregnancy(
        startDateSeconds: Int,
        startDateType: PregnancyDateType,
        fixedDeliveryDateSeconds: Int? = null,
        type: PregnancyType? = null,
        genre: ChildGenre? = null,
        nameFirstChild: String? = null,
        nameSecondChild: String? = null
    ) = pregnancy(
        startDateSeconds,
        startDateType,
        null,
        null,
        fixedDeliveryDateSeconds,
        type,
        genre,
        nameFirstChild,
        nameSecondChild,
        false,
    )

    /**
     * The only factory that passes ended = true; the end date and reason are optional and may both
     * stay null.
     */
    fun endedPregnancy(
        startDateSeconds: Int,
        startDateType: PregnancyDateType,
        fixedDeliveryDateSeconds: Int? = null,
        type: PregnancyType? = null,
        genre: ChildGenre? = null,
        nameFirstChild: String? = null,
        nameSecondChild: String? = null,
        endedDateSeconds: Int? = null,
        endReason: PregnancyEndReason? = null
    ) = pregnancy(
        startDateSeconds,
        startDateType,
        null,
        null,
        fixedDeliveryDateSeconds,
        type,
        genre,
        nameFirstChild,
        nameSecondChild,
        true,
        endedDateSeconds,
        endReason,
    )

    fun sexualRelation(
        daySeconds: Int,
        condom: Boolean = false,
        unprotected: Boolean = false,
        desire: Boolean = false,
        masturbation: Boolean = false
    ) =
        SexualRelation(daySeconds, iid(), condom, unprotected, desire, masturbation)

    fun weight(value: Float, dateSeconds: Int) =
        Weight(0, iid(), value, dateSeconds)

    fun calendarEvent(
        title: String,
        description: String,
        dateTimeSeconds: Int,
        reminderHours: Int?
    ) = CalendarEvent(
        0,
        iid(),
        dateTimeSeconds,
        title,
        description,
        reminderHours,
        0
    )

    fun note(daySeconds: Int, note: String) = Note(0, iid(), daySeconds, note, 0)


    /**
     * Each preset element is copied with its id, name and link, plus false and 0 for the remaining
     * fields, so a new suitcase starts from the same fresh values for every element.
     */
    fun suitcase(name: String, preset: SuitcasePreset) = Suitcase(
        0, iid(), name, preset.colorHex, 0, preset.elements.map {
            SuitcaseElement(
                it.id,
                it.name,
                it.link,
                false,
                0,
            )
        }
    ).apply {
        // Records which preset the suitcase came from; presetId is set after construction because
        // it is not a constructor argument.
        this.presetId = preset.serverId
    }

    /**
     * Uses -1 instead of the 0 every other factory passes, with empty name and colour and no
     * elements, so it can be told apart from a real new suitcase.
     */
    fun placeholderSuitcase() = Suitcase(
        -1,
        iid(),
        "",
        "",
        0,
        listOf(),
    )

    /**
     * Every optional argument defaults to null, including ended. The argument order here differs
     * from the constructor's: ended comes third there, and startDateType comes after the child
     * names.
     */
    fun pregnancy(
        startDateSeconds: Int,
        startDateType: PregnancyDateType,
        ecographyRedatingDays: Int? = null,
        assumedDeliveryDateSeconds: Int? = null,
        fixedDeliveryDateSeconds: Int? = null,
        type: PregnancyType? = null,
        genre: ChildGenre? = null,
        nameFirstChild: String? = null,
        nameSecondChild: String? = null,
        ended: Boolean? = null,
        endedDateSeconds: Int? = null,
        endReason: PregnancyEndReason? = null
    ) = Pregnancy(
        0,
        iid(),
        ended,
        startDateSeconds,
        endedDateSeconds,
        ecographyRedatingDays,
        assumedDeliveryDateSeconds,
        fixedDeliveryDateSeconds,
        nameFirstChild,
        nameSecondChild,
        startDateType,
        type,
        genre,
        endReason
    )

    // Random local id for a newly created model
    private fun iid() = Random.nextLong()
}
