/*
 * Koin definition lambda that constructs a StatusArticleViewModel and injects nothing from the
 * container.
 */
package com.norleria.business

import com.norleria.business.logic.status.StatusArticleViewModel

import org.koin.core.definition.Definition

internal val StatusArticleViewModelDefinition: Definition<StatusArticleViewModel> = {
    StatusArticleViewModel()
}
