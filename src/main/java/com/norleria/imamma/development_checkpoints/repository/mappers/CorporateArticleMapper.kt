/*
 * Copies the network corporate article's title, content and image into a CorporateArticle one to
 * one, with no formatting or fallback for missing values.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.CorporateArticle
import com.norleria.imamma.development_checkpoints.models.network.NetworkCorporateArticle

class CorporateArticleMapper : Mapper<NetworkCorporateArticle, CorporateArticle> {
    override fun to(input: NetworkCorporateArticle): CorporateArticle =
        CorporateArticle(
            title = input.title,
            content = input.content,
            image = input.image
        )
}
