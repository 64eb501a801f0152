/*
 * Holds one activity list's items, its paging cursor and its load outcome. error and messageError
 * describe a failure, and nextPageStatus decides whether another page may be requested.
 */
package com.norleria.imamma.community.activity.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.paging.PagingData

data class ActivityPageStatus(
    val activityItems: List<CommunityActivityView.ActivityItem>,
    val pagingData: PagingData?,
    val morePagesAvailable: Boolean,
    val nextPageStatus: NextPageStatus,

    val loadingState: LoadingState,
    val messageError: String,
    val error: KTError?
)
