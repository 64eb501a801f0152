/*
 * Fetches one page of questions, optionally filtered by category, and turns it into business
 * objects. submit resolves the paging data, calls allQuestions, and runs the response through
 * remoteDataTransform to get a network paged list or a KTError. A failure is passed back as is;
 * otherwise each NetworkQna goes through qnaMapper and the results are wrapped in a PagedList
 * carrying the server's morePagesAvailable flag.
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
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder
import com.norleria.imamma.qna.models.business.enums.value
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.repository.workers.GetAllQuestions

internal class GetAllQuestionsImpl(
    private val qnaApi: QnaApi,
    private val qnaMapper: Mapper<NetworkQna, Qna>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkPagedList<NetworkQna>>, KTError>.() -> Either<NetworkPagedList<NetworkQna>, KTError> = { remoteDataModelOutcome() }
) : GetAllQuestions {

    override suspend fun submit(
        order: BusinessQnaOrder,
        category: BusinessQnaCategory?,
        pagingData: PagingData?
    ): Either<PagedList<Qna>, KTError> {
        val actualPagingData = pagingData.getOrDefault()
        val remoteResponse = remoteDataTransform(
            qnaApi.allQuestions(
                order = order.value(),
                category = category?.value(),
                lastCreatedDateTime = actualPagingData.lastCreatedDateTime.secondsUtc(),
                page = actualPagingData.page
            )
        )

        if (remoteResponse.isFailure) return failure(remoteResponse.error)

        val page = remoteResponse.value

        // Mapping is all or nothing: if any item throws, for example the second of three, the call
        // returns JsonParsingError and none of the items.
        val qnaList = try {
            page.list.map(qnaMapper::to)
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
