/*
 * Groups info texts under a numeric id, a macro category and a display name.
 */
package com.norleria.imamma.info_texts.models.business

import com.norleria.core.serialization.IMSerializable

data class BusinessInfoTextCategory(
    val id: Long,
    val macroCategory: MacroCategory,
    val categoryName: String,
    val texts: List<BusinessInfoText>
) : IMSerializable
