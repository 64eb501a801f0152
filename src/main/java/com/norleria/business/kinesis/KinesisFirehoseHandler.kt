/*
 * Defines a handler that sends tracking events of one type to a Kinesis Firehose recorder. It also
 * supplies shared helpers that implementations put into every record: app name, device details, a
 * raw resource id for AWS configuration, and a pregnancy-month code taken from the user's current
 * status.
 */
package com.norleria.business.kinesis

import android.content.Context
import android.os.Build
import com.norleria.carosello.common.tracking.EventData
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.imamma.IMC
import com.norleria.models.enums.UserStatus

/**
 * Because T is contravariant, a handler for EventData can stand in where a handler for a subtype
 * is expected.
 */
interface KinesisFirehoseHandler<in T : EventData?> {

    fun initFirehose(context: Context)

    fun submit(eventData: T): Boolean

    fun appName(): String {
        return "imamma"
    }

    fun deviceOs(): String {
        return "android"
    }

    fun deviceModel(): String {
        return Build.MODEL
    }

    fun deviceBrand(): String {
        // Falls back to "android" when the manufacturer is empty or whitespace only.
        return if (!Build.MANUFACTURER.isBlank()) {
            Build.MANUFACTURER
        } else {
            "android"
        }
    }

    fun deviceVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    fun getConfigResourceId(context: Context, resourceName: String): Int {
        try {
            // Android's getIdentifier returns 0 rather than throwing when no raw resource has that
            // name.
            return context.resources
                    .getIdentifier(resourceName,
                            "raw",
                            context.packageName)
        } catch (e: Exception) {
            throw RuntimeException("Failed to read $resourceName.json please check that it is correctly formed.", e)
        }
    }

    val pregnancyRepository: PregnancyRepository
    val fertilityRepository: FertilityRepository
    val imc: IMC

    fun pregnancyMonth(): Int {
        return when (UserState.get()) {
            // Fertility reports -1 when no periods are recorded, otherwise 0.
            UserStatus.Fertility ->  if(fertilityRepository.periods.isEmpty()) -1 else 0
            // The month is clamped, so 0 becomes 1 and 11 becomes 9.
            UserStatus.Pregnancy -> pregnancyRepository.monthsInPregnancy.coerceIn(1, 9)
            // 99 marks post-partum, outside the 1–9 pregnancy range.
            UserStatus.PostPartum -> 99
        }
    }
}
