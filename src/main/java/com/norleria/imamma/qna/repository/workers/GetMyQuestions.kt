/*
 * Declares a suspend fetch of a PagedList of Qna. pagingData may be omitted and defaults to null,
 * and failures come back as KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.models.business.Qna

interface GetMyQuestions {

  suspend fun submit(pagingData: PagingData? = null): Either<PagedList<Qna>, KTError>
}
