/*
 * Builds the option lists for the category and ordering pickers, each marking the entry equal to
 * the current selection. It also interleaves advertising slots into a question list, returning a
 * new Questions value.
 */
package com.norleria.imamma.community.main_qna

import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.categoriesForFilter
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.main_qna.models.MainQnaView.QnaItem

object MainQnaUtils {
    fun getCategories(selectedCategory: QnaCategory): List<MainQnaView.Category> {
        return categoriesForFilter.map {
            MainQnaView.Category(category = it, selected = it == selectedCategory)
        }
    }

    fun getOrderings(selectedOrdering: QnaOrder): List<MainQnaView.Ordering> {
        // Only Popular and Recent are offered, in that order; if the selection is neither, no
        // entry is marked.
        return listOf(QnaOrder.Popular, QnaOrder.Recent).map {
            MainQnaView.Ordering(order = it, selected = it == selectedOrdering)
        }
    }

    // Inserts an advertising slot before every NUMBER_OF_QNAS_BEFORE_ADVERTISING-th question
    fun questionsWithAdvertising(questions: MainQnaView.Questions): MainQnaView.Questions {
        val items = mutableListOf<QnaItem>()
        val list = questions.items
        list.forEachIndexed { idx, item ->

            if (idx > 0 && idx % NUMBER_OF_QNAS_BEFORE_ADVERTISING == 0) {
                // Example with 13 items: ads go before indices 6 and 12, giving 15 items. The
                // index holds the source index, not the position in the new list, and index 0 never gets
                // an ad.
                items.add(QnaItem.Advertising(spaceName = "qna_main", index = idx))
            }
            items.add(item)
        }
        return questions.copy(items = items.toList())
    }

    const val NUMBER_OF_QNAS_BEFORE_ADVERTISING = 6
}
