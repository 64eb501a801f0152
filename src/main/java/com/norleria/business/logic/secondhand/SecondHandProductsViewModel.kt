/*
 * Builds a page address for one A/B test variant and reports how long each visit to it lasted. The
 * variant and a random session id are fixed into the address when the instance is built. resumed
 * marks the start time, and paused sends the session, variant, start and end times in UTC to
 * subito.track on a background coroutine.
 */
package com.norleria.business.logic.secondhand

import com.norleria.abba.ABBA
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.secondhand.SecondHandProductsScreen
import com.norleria.core.abba.AB
import com.norleria.subito.business.Subito
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.inject
import java.util.UUID

class SecondHandProductsViewModel: AbsViewModel<SecondHandProductsScreen>() {

    private val subito: Subito by inject()
    private val abba: ABBA by inject()

    /**
     * Made once per instance, so every pause reports under the same session id.
     */
    private var sessionId: String = UUID.randomUUID().toString()
    private val abTest = abba.abTest("subito")
    private var startInstant: Instant = Clock.System.now()

    private val destination = abTest.toUrl()

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Built when the instance is constructed, from properties declared above it, so it never
     * changes after that.
     */
    private val url: String = "https://ab-test.shop.example/?page=${destination}&sessionId=$sessionId"

    fun getUrl(): String {
        return url
    }

    private fun AB.toUrl(): String = when(this) {
        AB.A -> "a"
        AB.B -> "b"
    }

    override fun resumed() {
        super.resumed()
        startInstant = Clock.System.now()
    }

    override fun paused() {
        super.paused()
        val visitStart = startInstant
        coroutineScope.launch {
            // The end time is read when the coroutine runs, so it can be slightly later than the
            // pause itself.
            val endInstant = Clock.System.now()
            subito.track(sessionId, abTest, visitStart.toLocalDateTime(TimeZone.UTC), endInstant.toLocalDateTime(TimeZone.UTC))
        }
    }
}
