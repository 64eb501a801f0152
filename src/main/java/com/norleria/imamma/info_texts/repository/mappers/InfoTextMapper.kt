/*
 * Copies title, content and image from a network info text into a business info text, with no
 * conversion and no state.
 */
package com.norleria.imamma.info_texts.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.imamma.info_texts.models.network.NetworkInfoText

class InfoTextMapper : Mapper<NetworkInfoText, BusinessInfoText> {

    override fun to(input: NetworkInfoText): BusinessInfoText =
        BusinessInfoText(
            title = input.title,
            content = input.content,
            image = input.image
        )
}
