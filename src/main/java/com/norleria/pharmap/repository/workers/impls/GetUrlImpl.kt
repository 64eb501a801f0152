/*
 * Asks the API for the url and passes its RemoteDataModel result through remoteDataTransform. By
 * default, remoteDataModelOutcome turns that result into a plain Either. Callers can pass a
 * different transform to replace this step.
 */
package com.norleria.pharmap.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.pharmap.api.PharmapApi
import com.norleria.pharmap.repository.workers.GetUrl

class GetUrlImpl(
    private val pharmapApi: PharmapApi,
    private val remoteDataTransform: (Either<RemoteDataModel<String>, KTError>) -> Either<String, KTError> = { it.remoteDataModelOutcome() },
) : GetUrl {

    override suspend fun submit(): Either<String, KTError> = remoteDataTransform(pharmapApi.url())

}
