/*
 * Turns the state into a display model by its loading phase. Unloaded and Loading both show
 * loading, and Error passes its message and error through. Success builds the child's name, the
 * month filters and three area articles for the selected month.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

@Suppress("ComplexMethod")
internal fun IMState.toModel(): DevelopmentStagesMain.Model = when (loadingState) {
    LoadingState.Loading -> DevelopmentStagesMain.Model.Loading
    // Unloaded maps to the same loading model as Loading, so the view has no separate idle state.
    LoadingState.Unloaded -> DevelopmentStagesMain.Model.Loading
    LoadingState.Error -> DevelopmentStagesMain.Model.Error(errorMessage, error)

    LoadingState.Success -> {
        val name = this.child.name
        // first throws NoSuchElementException if no filter is selected, so a Success state needs
        // one selected filter; if several are selected, the earliest wins.
        val currentSelectedMonth = this.monthFilters.first { it.selected }

        // One article per development area of the selected month
        val articles =
            this.articles?.months
                ?.let { monthsList ->
                    monthsList.first { it.month == currentSelectedMonth.monthFilter }
                }
                ?.let { month ->
                    listOf(
                        Article(
                            month = month.month,
                            image = month.monthArticles.motorDevelopment.image,
                            articleType = ArticleType.MotorDevelopment
                        ),
                        Article(
                            month = month.month,
                            image = month.monthArticles.sensorialDevelopment.image,
                            articleType = ArticleType.SensorialDevelopment
                        ),
                        Article(
                            month = month.month,
                            image = month.monthArticles.communicativeDevelopment.image,
                            articleType = ArticleType.CommunicativeDevelopment
                        )
                    )
                } ?: listOf()

        // articles becomes empty when articles or its months list is null. A months list without
        // the selected month makes first throw instead.
        DevelopmentStagesMain.Model.Success(
            childName = name,
            monthFilters = this.monthFilters,
            articles = articles
        )
    }
}
