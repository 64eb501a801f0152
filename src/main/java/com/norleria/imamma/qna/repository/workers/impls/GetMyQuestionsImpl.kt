/*
 * Loads one page of questions through QnaApi.myQuestions, unwraps the response envelope with
 * remoteDataTransform, maps each NetworkQna to Qna and wraps the result in a PagedList. Errors
 * from the call or the envelope are returned unchanged, while any exception thrown during mapping
 * is printed and returned as a JsonParsingError.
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
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.repository.workers.GetMyQuestions

class GetMyQuestionsImpl(
    private val qnaApi: QnaApi,
    private val qnaMapper: Mapper<NetworkQna, Qna>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkPagedList<NetworkQna>>, KTError>.() -> Either<NetworkPagedList<NetworkQna>, KTError> = {
        remoteDataModelOutcome()
    }
) : GetMyQuestions {

    override suspend fun submit(pagingData: PagingData?): Either<PagedList<Qna>, KTError> {
        // A null pagingData is folded by getOrDefault into a concrete value, so the request always
        // carries a cursor time and a page number.
        val foldedPagingData = pagingData.getOrDefault()
        // The cursor time is sent as UTC seconds, alongside the page number.
        val outcome = qnaApi.myQuestions(foldedPagingData.lastCreatedDateTime.secondsUtc(), foldedPagingData.page)
            .let(remoteDataTransform)
        if (outcome.isFailure) {
            return failure(outcome.error)
        }
        val networkPagedList = outcome.value
        // If one item fails to map, the whole page fails, and no partial list is returned.
        val qnaList = try {
            networkPagedList.list.map(qnaMapper::to)
        } catch (t: Throwable) {
            t.printStackTrace()
            return failure(JsonParsingError(t))
        }
        // morePagesAvailable is passed through as the server reported it.
        return success(PagedList(qnaList, networkPagedList.morePagesAvailable))
    }

}
