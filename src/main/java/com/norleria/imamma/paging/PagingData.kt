/*
 * Pairs a last-created timestamp with a page index to track a paging position.
 */
package com.norleria.imamma.paging

import kotlinx.datetime.LocalDateTime

data class PagingData(
    val lastCreatedDateTime : LocalDateTime,
    val page : Int,
)
