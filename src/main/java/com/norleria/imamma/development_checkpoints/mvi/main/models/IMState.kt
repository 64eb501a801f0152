/*
 * Keeps the whole screen state in one immutable value; toModel uses loadingState to decide which
 * of the other fields it reads.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.development_checkpoints.models.business.CorporateArticle
import com.norleria.imamma.development_checkpoints.models.business.Months
import com.norleria.imamma.tools.models.business.Child

/**
 * toModel reads error and errorMessage only in the Error phase. It reads child, monthFilters and
 * articles only in the Success phase.
 */
data class IMState(
    val child: Child,
    val loadingState: LoadingState,
    val error: KTError?,
    val errorMessage: String?,
    val corporateLabel: String?,
    val corporateArticle: CorporateArticle?,
    val monthFilters: List<MonthFilter>,
    val articles: Months?,
    val checks: Checks?
)
