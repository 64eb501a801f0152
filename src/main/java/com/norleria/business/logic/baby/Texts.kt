/*
 * Bundles an optional title and time info with body text and a required BaseAdvertising value.
 */
package com.norleria.business.logic.baby

import com.norleria.imamma.baby_texts.models.business.TimeInfo
import com.norleria.imamma.baby_texts.models.business.Title
import com.norleria.imamma.community.models.BaseAdvertising

data class Texts(
    val title: Title?,
    val timeInfo: TimeInfo?,
    val text: String,
    val advertisement : BaseAdvertising
)
