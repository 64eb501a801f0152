/*
 * Handles the actions of a blog article screen. Closing goes back, then posts the item position
 * from the screen arguments on the event bus, but only when arguments exist. Sharing returns a
 * chooser wrapping a plain-text send intent. Advertising launches a view intent for the URL.
 */
package com.norleria.business.logic.blog

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.norleria.business.R
import com.norleria.business.actions.blog.BlogArticleActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.blog.BlogArticleResult
import com.norleria.business.screens.blog.BlogArticleScreen
import org.koin.core.component.inject

class BlogArticleViewModel : AbsViewModel<BlogArticleScreen>(),
    BlogArticleActions {
    val spaceName = "blog_article"

    private val resources: Resources by inject()

    override fun close() {
        back()
        arguments?.also {
            eventBus.post(BlogArticleResult(itemPosition = it.itemPosition))
        }
    }

    override fun share(title: String, url: String): Intent {
        return Intent("android.intent.action.SEND").run {
            type = "text/plain"
            putExtra("android.intent.extra.SUBJECT", title)
            putExtra("android.intent.extra.TEXT", url)
            // run returns this chooser rather than the send intent, so callers start the chooser,
            // titled from string resources.
            Intent.createChooser(this, resources.getString(R.string.im_share))
        }
    }

    override fun advertise(url: String) {
        // An empty URL launches nothing.
        if (url.isNotEmpty()) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url),
            )
                .also { intent ->
                    launchIntent(intent)
                }
        }
    }
}
