/*
 * Business model of one baby text, with its title category and optional timing.
 */
package com.norleria.imamma.baby_texts.models.business

import com.norleria.core.serialization.IMSerializable

data class BabyText(val title: Title, val text: String, val timeInfo: TimeInfo?, val week: Int?, val month: Int?) : IMSerializable
