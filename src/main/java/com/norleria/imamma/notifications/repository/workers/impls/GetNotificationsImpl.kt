/*
 * Fetches one page of notifications from NotificationsApi and converts it to the business model.
 * The raw API result first passes through remoteDataTransform. By default that is
 * remoteDataModelOutcome, which unwraps the RemoteDataModel envelope, but another transform can be
 * injected in its place. Failures from the call or the transform are returned unchanged, and any
 * exception thrown while mapping becomes a JsonParsingError.
 */
package com.norleria.imamma.notifications.repository.workers.impls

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
import com.norleria.imamma.notifications.api.NotificationsApi
import com.norleria.imamma.notifications.models.business.Notification
import com.norleria.imamma.notifications.models.network.NetworkNotification
import com.norleria.imamma.notifications.repository.workers.GetNotifications
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.paging.getOrDefault

class GetNotificationsImpl(
    private val notificationsApi: NotificationsApi,
    private val notificationsMapper: Mapper<in NetworkPagedList<NetworkNotification>, PagedList<Notification>>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkPagedList<NetworkNotification>>, KTError>.() -> Either<NetworkPagedList<NetworkNotification>, KTError> = { remoteDataModelOutcome() }
) : GetNotifications {

    override suspend fun get(pagingData: PagingData?): Either<PagedList<Notification>, KTError> {
        // getOrDefault gives a non-null value even when pagingData is null, so the request always
        // has a date and a page.
        val data = pagingData.getOrDefault()
        // The cursor date is sent as UTC seconds together with the page number.
        val networkDataOutcome = remoteDataTransform(
            notificationsApi.getNotifications(
                lastCreatedDateTime = data.lastCreatedDateTime.secondsUtc(),
                page = data.page
            )
        )
        // Returning early here keeps value from ever being read on a failed Either.
        if (networkDataOutcome.isFailure) {
            return failure(networkDataOutcome.error)
        }
        val value = networkDataOutcome.value
        // Mapping runs inside try, so a bad payload field comes back as a failure instead of an
        // exception thrown to the caller.
        return try {
            success(notificationsMapper.to(value))
        } catch (e: Throwable) {
            // The stack trace is printed before the error is wrapped, because the returned
            // JsonParsingError is the only other trace of the cause.
            e.printStackTrace()
            failure(JsonParsingError(e))
        }
    }
}
