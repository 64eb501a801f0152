/*
 * Turns an HTTP error body into an ObError and announces certain account-level errors over
 * EventBus. parse reads the body, decodes JSON-looking text with the injected Moshi, and passes a
 * decoded error to process, which posts an event for invalid-token, unverified and banned errors.
 * Every unreadable case returns Generic.
 */
package com.norleria.network.errors

import com.norleria.commons.Generic
import com.norleria.commons.core.interfaces.errors.ErrorProcessor
import com.norleria.commons.events.Event
import com.norleria.commons.models.ObError
import com.norleria.models.Events
import com.norleria.models.domain.error.InvalidToken
import com.norleria.models.domain.error.UserIsBanned
import com.norleria.models.domain.error.UserNotVerified
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.io.IOException

class ImErrorProcessor : ErrorProcessor, KoinComponent {

    private val moshi: Moshi by inject()

    override fun parse(responseBody: ResponseBody?): ObError {
        return responseBody?.run {

            // OkHttp response bodies can be consumed only once, so the text is kept in a local.
            val string = string()

            // Only text starting with a brace or bracket reaches Moshi. Leading whitespace, HTML
            // or plain text goes straight to Generic.
            if (string.startsWith('{') ||
                string.startsWith('['))
            {

                try {
                    moshi.adapter(ObError::class.java).fromJson(string)
                        ?.apply {
                            // Events fire only for errors that decode, and before parse returns.
                            process(this)
                        }
                }
                catch (ex: JsonDataException) {
                    null
                }
                catch (ex: IOException) {
                    null
                }
                ?: Generic()
            }
            else Generic()
        } ?: Generic()
    }

    override fun process(error: ObError) {
        // Other ObError subtypes, including Generic, post nothing.
        when (error) {
            is InvalidToken -> broadcast(Events.InvalidToken)
            is UserNotVerified -> broadcast(Events.UnverifiedUser)
            is UserIsBanned -> broadcast(Events.Banned)
        }
    }

    private fun broadcast(event: Event) {
        get<EventBus>().post(event)
    }
}
