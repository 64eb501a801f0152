/*
 * Turns one BabyTexts record into separate BabyText items, one per section: advice, parents,
 * activity and baby. Each builder copies week and month unchanged and attaches the TimeInfo built
 * by timeInfo.
 */
package com.norleria.imamma.baby_texts

import com.norleria.imamma.baby_texts.models.business.BabyText
import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.baby_texts.models.business.TimeInfo
import com.norleria.imamma.baby_texts.models.business.TimeType
import com.norleria.imamma.baby_texts.models.business.Title

fun BabyTexts.babyTextAdvice(): BabyText = BabyText(
    title = Title.Advice,
    text = advice,
    timeInfo = timeInfo(),
    week = this.week,
    month = this.month
)

fun BabyTexts.babyTextParents(): BabyText = BabyText(
    title = Title.Parents,
    text = parents,
    timeInfo = timeInfo(),
    week = this.week,
    month = this.month
)

fun BabyTexts.babyTextActivity(): BabyText = BabyText(
    title = Title.Activities,
    text = activity,
    timeInfo = timeInfo(),
    week = this.week,
    month = this.month
)

fun BabyTexts.babyTextBaby(): BabyText = BabyText(
    title = Title.Baby,
    text = baby,
    timeInfo = timeInfo(),
    week = this.week,
    month = this.month
)

/**
 * Week takes precedence: when both are set the TimeInfo uses week with TimeType.Week, and when
 * neither is set type is null.
 */
private fun BabyTexts.timeInfo(): TimeInfo? = if (this.week != null) TimeInfo(this.week!!, TimeType.Week)
else if (month != null) TimeInfo(this.month!!, TimeType.Month)
else null
