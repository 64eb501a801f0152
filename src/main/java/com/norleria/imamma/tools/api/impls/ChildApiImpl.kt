/*
 * Uploads a child's picture as a multipart request and turns the raw response bytes into a remote
 * entity-state result through an injected transform. The picture comes from the child's own parts.
 * The endpoint is built from the child's server id, so baseUrl A and serverId 7 give
 * A/v2/children/7/picture. The token is read again on every call.
 */
package com.norleria.imamma.tools.api.impls

import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.client.multipart.UriPart
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.ChildApi
import com.norleria.imamma.tools.api.errors.NoImageToUploadError
import com.norleria.imamma.tools.models.network.NetworkChild

internal class ChildApiImpl(
    baseUrl: String,
    private val tokenProvider: TokenProvider,
    private val networkClientInterface: NetworkClientInterface,
    private val byteArrayOutcomeTransform: (Either<ByteArray, KTError>) -> Either<RemoteDataModel<EntityState>, KTError>
) : ChildApi {

    private val url: String = "$baseUrl/v2/children"

    override suspend fun uploadPicture(child: NetworkChild): Either<RemoteDataModel<EntityState>, KTError> {

        // Only the first UriPart is sent and any others are ignored; when there is none, no
        // request is made and NoImageToUploadError is returned.
        val filePath = child.parts().filterIsInstance<UriPart>().firstOrNull()
            ?: return failure(NoImageToUploadError)

        return byteArrayOutcomeTransform(
            networkClientInterface.multiPartRequest(
                url = "$url/${child.serverId}/picture",
                headers = mapOf(
                    "token" to tokenProvider.token()
                ), parts = listOf(filePath)
            )
        )
    }
}
