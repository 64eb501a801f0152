/*
 * Routes incoming intents to deep links: every registered intent handler that accepts the intent
 * extracts a link, which is checked against the app build number and passed to the URI handler
 * registered for one of its path segments. Handlers must be registered before submitIntent, since
 * dispatch reads both maps at call time.
 */
package com.norleria.business.deeplinking.impls

import android.content.Intent
import android.net.Uri
import com.norleria.business.deeplinking.DeepLinkIntentHandler
import com.norleria.business.deeplinking.DeepLinkingManager
import com.norleria.business.deeplinking.UriHandler
import com.norleria.models.interfaces.DeepLinkingSource

class DeepLinkingManagerImpl(
    private val buildNumber: Int
) : DeepLinkingManager {

    /**
     * Keyed by path segment, so setting the same event again replaces the earlier handler.
     */
    private val uriHandlers: MutableMap<String, UriHandler> = mutableMapOf()
    private val intentHandlers: MutableMap<String, DeepLinkIntentHandler> = mutableMapOf()

    override fun setUriHandler(event: String, handler: UriHandler): DeepLinkingManager {
        uriHandlers[event] = handler
        return this
    }

    override fun addIntentHandler(intentHandler: DeepLinkIntentHandler): DeepLinkingManager {
        // Keyed by class name, so adding a second handler of the same class replaces the first.
        val key = intentHandler::class.simpleName ?: ""
        intentHandlers[key] = intentHandler
        return this
    }

    override fun submitIntent(intent: Intent) {
        intentHandlers.forEach { (_, handler) ->
            if (handler.canHandle(intent)) {
                handler.handleIntent(intent) { version, link, deepLinkingSource ->
                    handleDynamicLinkDispatch(
                        minimumAppVersion = version,
                        link = link,
                        deepLinkingSource
                    )
                }
            }
        }
    }

    private fun handleDynamicLinkDispatch(
        minimumAppVersion: Int,
        link: Uri,
        deepLinkingSource: DeepLinkingSource?
    ) {
        // A minimum version of 0 always passes, while with build 50 a link requiring 60 is
        // dropped.
        if (buildNumber >= minimumAppVersion || minimumAppVersion == 0) {
            // Takes the first path segment that has a handler, so with handlers for "a" and "b"
            // the path /x/b/a goes to the "b" handler.
            val eventKey =
                link.pathSegments.firstOrNull { uriHandlers[it] != null } ?: return
            val handler = uriHandlers[eventKey] ?: return
            handler.handle(link, deepLinkingSource)
        }
    }
}
