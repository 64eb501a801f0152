/*
 * One info text, holding its title, content and image strings.
 */
package com.norleria.imamma.info_texts.models.business

import com.norleria.core.serialization.IMSerializable

data class BusinessInfoText(
    val title: String,
    val content: String,
    val image: String
) : IMSerializable
