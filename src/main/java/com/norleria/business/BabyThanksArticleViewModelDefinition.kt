/*
 * Koin definition lambda that constructs a BabyThanksArticleViewModel and injects nothing from the
 * container.
 */
package com.norleria.business

import com.norleria.business.logic.baby.BabyThanksArticleViewModel

import org.koin.core.definition.Definition

internal val BabyThanksArticleViewModelDefinition: Definition<BabyThanksArticleViewModel> = {
    BabyThanksArticleViewModel()
}
