/*
 * Declares a suspend fetch of one page of comments for the question qnaID, sorted by order,
 * returning a PagedList of QnaComment or a KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder

interface GetAllComments {

  suspend fun submit(
      qnaID: Long, order: BusinessQnaOrder, pagingData: PagingData?
  ): Either<PagedList<QnaComment>, KTError>
}
