/*
 * Uploads a stored child's picture through ChildApi and turns the server's reply back into a
 * DatabaseChild. submit first checks that the child can be uploaded, then sends its network form.
 * It reduces the response with remoteDataModelOutcome and maps the first returned NetworkChild
 * back onto the same localId. Every failure, whether thrown or reported by the server, is returned
 * as an Either failure instead of escaping as an exception.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.ErrorWithReason
import com.norleria.core.errors.KTError
import com.norleria.core.errors.error
import com.norleria.core.failure
import com.norleria.core.isNotUrl
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.sync.mappers.toDatabaseChild
import com.norleria.imamma.sync.mappers.toNetworkChild
import com.norleria.imamma.tools.api.ChildApi
import com.norleria.imamma.tools.models.database.DatabaseChild
import com.norleria.imamma.tools.models.network.NetworkChild
import com.norleria.imamma.tools.repositories.workers.UploadChildPicture
import kotlin.coroutines.cancellation.CancellationException

class UploadChildPictureImpl(
    private val childApi: ChildApi
) : UploadChildPicture {
    override suspend fun submit(child: DatabaseChild): Either<DatabaseChild, KTError> {
        return try {
            // A failed require throws IllegalArgumentException, which the catch below turns into a
            // failure, so no request is sent.
            checkRequirements(child)
            val networkStates = childApi.uploadPicture(child.toNetworkChild())
            when (val outcome = networkStates.remoteDataModelOutcome()) {
                is Either.Success -> {
                    // Only the first element is used; an empty list or an element that is not a
                    // NetworkChild gives null and ends in the conversion error.
                    val entity = outcome.successValue.elements.firstOrNull() as? NetworkChild
                    // The original localId is passed through so the returned record maps onto the
                    // existing local row.
                    entity?.toDatabaseChild(child.localId)?.let { success(it) }
                        ?: failure(cannotConvertToNetworkChild(outcome.successValue))
                }
                is Either.Failure -> failure(outcome.error)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            failure(error(e))
        }
    }

    private fun cannotConvertToNetworkChild(entityState: EntityState) = ErrorWithReason(
        "Cannot convert EntityState $entityState to single entity NetworkChild"
    )

    /**
     * For example, a child with serverId 0, a null image, a blank image or an image that is
     * already a url fails here, in that order.
     */
    private fun checkRequirements(child: DatabaseChild) {
        require(child.serverId != 0L) {
            "Cannot upload data for syncable: \"$child\", serverID must not be 0"
        }
        requireNotNull(child.image) {
            "Cannot upload data for syncable: \"$child\", image must not be null"
        }
        require(child.image.isNotBlank()) {
            "Cannot upload data for syncable: \"$child\", image must not be empty"
        }
        require(child.image.isNotUrl()) {
            "Cannot upload data for syncable: \"$child\", image must not be a url"
        }
    }
}
