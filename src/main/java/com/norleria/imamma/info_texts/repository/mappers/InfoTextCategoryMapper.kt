/*
 * Converts a network category into its business form and hands each contained text to the injected
 * text mapper.
 */
package com.norleria.imamma.info_texts.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory
import com.norleria.imamma.info_texts.models.business.macroCategory
import com.norleria.imamma.info_texts.models.network.NetworkInfoText
import com.norleria.imamma.info_texts.models.network.NetworkInfoTextCategory

class InfoTextCategoryMapper(
    private val infoTextMapper: Mapper<NetworkInfoText, BusinessInfoText>
) :
    Mapper<NetworkInfoTextCategory, BusinessInfoTextCategory> {

    /**
     * The id comes from categoryID, and macro is the result of passing the raw macroCategory value
     * through the macroCategory function. map keeps the order of the texts and turns an empty list
     * into an empty list.
     */
    override fun to(input: NetworkInfoTextCategory): BusinessInfoTextCategory =
        BusinessInfoTextCategory(
            id = input.categoryID,
            macroCategory = input.macroCategory.let(String::macroCategory),
            categoryName = input.categoryName,
            texts = input.texts.map(infoTextMapper::to)
        )
}
