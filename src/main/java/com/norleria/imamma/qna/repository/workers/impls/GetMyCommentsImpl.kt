/*
 * Fetches one page of the comments returned by myComments, which takes no question, order or
 * category parameters. submit resolves the paging data, calls myComments, and runs the response
 * through remoteDataTransform to get a network paged list or a KTError. An error passes through
 * unchanged; on success each NetworkMyQnaComment is mapped with qnaCommentMapper into a PagedList
 * that keeps morePagesAvailable.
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
import com.norleria.imamma.qna.models.business.MyQnaComment
import com.norleria.imamma.qna.models.network.NetworkMyQnaComment
import com.norleria.imamma.qna.repository.workers.GetMyComments

internal class GetMyCommentsImpl(
    private val qnaApi: QnaApi,
    private val qnaCommentMapper: Mapper<NetworkMyQnaComment, MyQnaComment>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkPagedList<NetworkMyQnaComment>>, KTError>.() -> Either<NetworkPagedList<NetworkMyQnaComment>, KTError> = { remoteDataModelOutcome() }
) : GetMyComments {

    override suspend fun submit(pagingData: PagingData?): Either<PagedList<MyQnaComment>, KTError> {
        val actualPagingData = pagingData.getOrDefault()
        val remoteResponse = remoteDataTransform(
            qnaApi.myComments(
                lastCreatedDateTime = actualPagingData.lastCreatedDateTime.secondsUtc(),
                page = actualPagingData.page
            )
        )

        // An error from the request or from the transform is returned as is, before value is read.
        if (remoteResponse.isFailure) return failure(remoteResponse.error)

        val page = remoteResponse.value

        // Any Throwable from the mapper, not only a JSON problem, is reported as a
        // JsonParsingError that wraps it.
        val qnaList = try {
            page.list.map(qnaCommentMapper::to)
        } catch (t: Throwable) {
            t.printStackTrace()
            return failure(JsonParsingError(t))
        }
        // morePagesAvailable is copied unchanged from the server page, and the list holds the
        // mapped items in the server's order.
        return success(
            PagedList(
                list = qnaList,
                morePagesAvailable = page.morePagesAvailable
            )
        )
    }
}
