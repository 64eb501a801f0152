/*
 * Extends a Store with the coroutine scope it runs in and a shared stream of one-off news.
 */
package com.norleria.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface Interactor<in Intent, out State, out News> :
    Store<Intent, State> {

    val coroutineScope: CoroutineScope

    val news: SharedFlow<News>
}
