/*
 * Copies a network development article's title, content and image into a
 * GenericDevelopmentArticle, the type MonthMapper expects from its injected article mapper.
 */
package com.norleria.imamma.development_checkpoints.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.models.business.GenericDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentArticle

class GenericDevelopmentArticleMapper : Mapper<NetworkDevelopmentArticle, GenericDevelopmentArticle> {
    override fun to(input: NetworkDevelopmentArticle): GenericDevelopmentArticle =
        GenericDevelopmentArticle(
            title = input.title,
            content = input.content,
            image = input.image
        )
}
