/*
 * Declares the suspend contract for fetching one page of network notifications by a last-created
 * timestamp and page number, returning either remote data or a KTError.
 */
package com.norleria.imamma.notifications.api

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.notifications.models.network.NetworkNotification

interface NotificationsApi {

    suspend fun getNotifications(
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkNotification>>, KTError>
}
