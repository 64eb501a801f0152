/*
 * Pairs a count with whether it counts weeks or months.
 */
package com.norleria.imamma.baby_texts.models.business

import com.norleria.core.serialization.IMSerializable

data class TimeInfo(val number: Int, val timeType: TimeType) : IMSerializable
