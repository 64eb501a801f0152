/*
 * Builder-style registry: set URI handlers per path segment and add intent handlers, then submit
 * intents to be dispatched.
 */
package com.norleria.business.deeplinking

import android.content.Intent

interface DeepLinkingManager {
    fun setUriHandler(
        event: String,
        handler: UriHandler
    ): DeepLinkingManager

    fun addIntentHandler(
        intentHandler: DeepLinkIntentHandler
    ): DeepLinkingManager

    fun submitIntent(
        intent: Intent
    )
}
