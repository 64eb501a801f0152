/*
 * Builds a key for a baby text by joining "baby", an Italian title label, a week or month letter
 * and the time number.
 */
package com.norleria.business.logic.baby

import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.imamma.baby_texts.models.business.TimeType
import com.norleria.imamma.baby_texts.models.business.Title

/**
 * Parts are joined with underscores, e.g. Advice, Week, 3 gives baby_consigli_w_3; a missing
 * timeInfo still adds two parts, giving baby_consigli_null_null.
 */
fun BabyText.spaceName() = listOf("baby",
        title.advComponent(),
        timeInfo?.timeType?.advComponent(),
        timeInfo?.number).joinToString("_")

private fun Title.advComponent() = when (this) {
    Title.Activities -> "attivita"
    Title.Advice -> "consigli"
    Title.Parents -> "genitori"
    Title.Baby -> "bimbo"
}

private fun TimeType.advComponent() = when (this) {
    TimeType.Week -> "w"
    TimeType.Month -> "m"
}
