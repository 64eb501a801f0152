/*
 * Declares the child API: one suspend call that uploads a child's picture and returns either a
 * remote entity-state result or a KTError.
 */
package com.norleria.imamma.tools.api

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.models.network.NetworkChild

interface ChildApi {
    suspend fun uploadPicture(child: NetworkChild): Either<RemoteDataModel<EntityState>, KTError>
}
