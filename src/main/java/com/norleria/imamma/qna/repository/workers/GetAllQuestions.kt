/*
 * Declares a suspend fetch of questions filtered by category and sorted by order, returning a
 * PagedList of Qna or a KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder

interface GetAllQuestions {

  /**
   * pagingData defaults to null, so callers may omit it, and the implementation decides what a
   * null page means.
   */
  suspend fun submit(
      order: BusinessQnaOrder, category: BusinessQnaCategory?,
      pagingData: PagingData? = null
  ): Either<PagedList<Qna>, KTError>
}
