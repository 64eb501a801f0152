/*
 * Declares the worker contract for loading one page of notifications, which yields either the
 * mapped page or a KTError.
 */
package com.norleria.imamma.notifications.repository.workers

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.notifications.models.business.Notification
import com.norleria.imamma.paging.PagingData

interface GetNotifications {

    /**
     * Callers may leave out pagingData, and the default null reaches the implementation.
     */
    suspend fun get(pagingData: PagingData? = null): Either<PagedList<Notification>, KTError>
}
