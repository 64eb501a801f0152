/*
 * Holds the full state of the main Q&A screen: loading phase, chosen category and order, the
 * question list, error details, account flags and paging data.
 */
package com.norleria.imamma.community.main_qna.models

import com.norleria.core.errors.KTError
import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.models.InternalLoadingState
import com.norleria.imamma.paging.PagingData

/**
 * When no pagingData is given, each construction builds a new PagingData from the current local
 * date-time and zero. errorMessage defaults to empty, while error has no default.
 */
data class MainQnaState(
    val loadingState: InternalLoadingState,
    val selectedCategory: QnaCategory,
    val selectedOrdering: QnaOrder,
    val questions: MainQnaView.Questions,
    val errorMessage: String = "",
    val error: KTError?,
    val externalState: ExternalState,
    val pagingData: PagingData = PagingData(currentLocalDateTime(), 0)

)
