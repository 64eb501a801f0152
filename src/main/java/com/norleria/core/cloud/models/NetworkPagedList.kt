/*
 * One page of items plus a flag saying whether more pages exist.
 */
package com.norleria.core.cloud.models

interface NetworkPagedList<T> {
    val list: List<T>
    val morePagesAvailable: Boolean
}
