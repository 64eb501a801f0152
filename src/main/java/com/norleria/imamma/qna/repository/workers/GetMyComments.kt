/*
 * Declares a suspend fetch of a PagedList of MyQnaComment for the given pagingData, or a KTError
 * when the request fails.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.models.business.MyQnaComment

interface GetMyComments {

  suspend fun submit(pagingData: PagingData?): Either<PagedList<MyQnaComment>, KTError>
}
