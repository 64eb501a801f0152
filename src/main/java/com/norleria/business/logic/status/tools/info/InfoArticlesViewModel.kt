/*
 * Shows the articles of one info text category, picked by the screen's arguments. On resume it
 * pushes the category's texts and name to two callback fields. It also sets a repository listener
 * that repeats this whenever the texts change, and pausing swaps that listener for a no-op.
 * Tapping an article opens its detail screen, and an ad opens its URL through a view intent.
 */
package com.norleria.business.logic.status.tools.info

import android.content.Intent
import android.net.Uri
import com.norleria.business.actions.status.tools.info.InfoArticlesActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.status.tools.info.InfoArticlesScreen
import com.norleria.business.screens.status.tools.info.InfoDetailScreen
import com.norleria.data.TextsRepository
import com.norleria.data.UserState
import com.norleria.models.domain.status.InfoText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoArticlesViewModel : AbsViewModel<InfoArticlesScreen>(), InfoArticlesActions, KoinComponent {
    private val textsRepository: TextsRepository by inject()
    private val userStatus = UserState.get()
    val spaceName = "info_texts_articles_${userStatus.type}"

    /**
     * Both callbacks default to no-ops, so pushing data before the screen assigns them does
     * nothing.
     */
    var categoryChanged: (String) -> Unit = {}
    var articlesChanged: (List<InfoText>) -> Unit = {}

    override fun resumed() {
        super.resumed()
        // Copying to a local lets the null check smart-cast it, and the listener captures this
        // fixed value.
        val arguments = arguments
        if (arguments != null) {
            // first throws NoSuchElementException if no category has the argument's id, and the
            // listener below does the same.
            val category = textsRepository.infoTextCategories.first { it.id == arguments.categoryId }
            articlesChanged(category.texts)
            categoryChanged(category.categoryName)

            // The repository holds a single listener, so this assignment replaces any earlier one.
            textsRepository.infoTextsChanged = { categories ->
                val category = categories.first { it.id == arguments.categoryId }
                articlesChanged(category.texts)
                categoryChanged(category.categoryName)
            }
        }
    }

    override fun paused() {
        super.paused()
        // This replaces the listener so that text updates no longer reach a paused screen.
        textsRepository.infoTextsChanged = {
        }
    }

    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun article(article: InfoText) {
        val arguments = arguments
        // Without arguments the tap is ignored.
        if (arguments != null) {
            navigate(InfoDetailScreen(arguments.categoryId, article))
        }
    }
}
