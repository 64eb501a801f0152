/*
 * Picks the one-off event, if any, that an action produces from the current screen state. The
 * possible events are opening corporate info, going back, opening a month's articles, opening the
 * loaded checkpoints, or showing top feedback when the needed data is missing. Actions not matched
 * here produce no single event.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.handlers

import com.norleria.imamma.development_checkpoints.mvi.main.models.ArticleType
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesFullArticle
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.Intent
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.InternalIntent
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.SingleEvent
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.SingleEventAction
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain.TopFeedbackError
import com.norleria.imamma.development_checkpoints.mvi.main.models.IMState

object SingleEventActionHandler {

    fun handle(state: IMState, action: SingleEventAction): SingleEventAction? {
        return when (action) {

            is Intent.OpenInfo -> if (state.corporateLabel != null && state.corporateArticle != null)
                // Both corporate fields must be non-null to open the info. Otherwise a
                // CorporateInfoNotAvailable feedback is shown instead.
                SingleEvent.OpenInfo(
                    corporateLabel = state.corporateLabel,
                    corporateArticle = state.corporateArticle
                )
            else
                SingleEvent.ShowTopFeedback(TopFeedbackError.CorporateInfoNotAvailable)

            // Back is returned unchanged, so the action itself becomes the single event.
            Intent.Back -> action

            is Intent.ArticleSelected -> state.articles?.months?.firstOrNull { it.month == action.article.month }?.monthArticles?.let { article ->
                when (action.article.articleType) {
                    // The article type picks which development section of the matched month is
                    // opened. A null articles list or a null section falls through to the
                    // ArticleNotFound feedback below.
                    ArticleType.MotorDevelopment -> article.motorDevelopment
                    ArticleType.SensorialDevelopment -> article.sensorialDevelopment
                    ArticleType.CommunicativeDevelopment -> article.communicativeDevelopment
                }?.let { developmentArticle ->
                    SingleEvent.OpenArticles(
                        DevelopmentStagesFullArticle(
                            month = action.article.month,
                            articleType = action.article.articleType,
                            article = developmentArticle
                        )
                    )
                }
            } ?: SingleEvent.ShowTopFeedback(TopFeedbackError.ArticleNotFound)

            Intent.OpenCheckPoints -> state.checks?.let { InternalIntent.OpenCheckPoints(it, state.child) }

            else -> null
        }
    }

}
