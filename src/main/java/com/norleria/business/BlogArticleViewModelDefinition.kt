/*
 * Koin definition lambda that builds a BlogArticleViewModel through its no-argument constructor.
 */
package com.norleria.business

import com.norleria.business.logic.blog.BlogArticleViewModel

import org.koin.core.definition.Definition

internal val BlogArticleViewModelDefinition: Definition<BlogArticleViewModel> = {
    BlogArticleViewModel()
}
