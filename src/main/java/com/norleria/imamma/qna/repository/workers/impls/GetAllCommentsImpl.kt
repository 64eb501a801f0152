/*
 * Fetches one page of comments for a question and turns it into business objects. submit resolves
 * the paging data, calls allComments on QnaApi, and passes the raw response through
 * remoteDataTransform to get either a network paged list or a KTError. An error is returned
 * unchanged; on success every item is mapped with qnaCommentMapper and wrapped in a PagedList that
 * keeps the server's morePagesAvailable flag.
 */
package com.norleria.imamma.qna.repository.workers.impls

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.cloud.models.PagedList
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.paging.getOrDefault
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder
import com.norleria.imamma.qna.models.business.enums.value
import com.norleria.imamma.qna.models.network.NetworkQnaComment
import com.norleria.imamma.qna.repository.workers.GetAllComments

internal class GetAllCommentsImpl(
    private val qnaApi: QnaApi,
    private val qnaCommentMapper: Mapper<NetworkQnaComment, QnaComment>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkPagedList<NetworkQnaComment>>, KTError>.() -> Either<NetworkPagedList<NetworkQnaComment>, KTError> = { remoteDataModelOutcome() }
) : GetAllComments {

    override suspend fun submit(
        qnaID: Long,
        order: BusinessQnaOrder,
        pagingData: PagingData?
    ): Either<PagedList<QnaComment>, KTError> {
        // A null pagingData goes through getOrDefault, so the request always gets a page number
        // and a last created time.
        val actualPagingData = pagingData.getOrDefault()
        val remoteResponse = remoteDataTransform(
            qnaApi.allComments(
                qnaID = qnaID,
                order = order.value(),
                lastCreatedDateTime = actualPagingData.lastCreatedDateTime.secondsUtc(),
                page = actualPagingData.page
            )
        )

        // Checked first so that value is read only from a successful response.
        if (remoteResponse.isFailure) return failure(remoteResponse.error)

        val page = remoteResponse.value

        val qnaList = try {
            page.list.map(qnaCommentMapper::to)
        } catch (t: Throwable) {
            t.printStackTrace()
            return failure(JsonParsingError(t))
        }
        return success(
            PagedList(
                list = qnaList,
                morePagesAvailable = page.morePagesAvailable
            )
        )
    }
}
