/*
 * With appStatus 2 the app starts at its first screen, and the test waits for the second-hand card
 * to show, then touches it with the shared touch helper. It then waits for a WebView whose
 * Robolectric shadow has a last loaded URL. It checks the heading that sits beside that WebView
 * and the URL's prefix. Finally it fetches the URL with OkHttp and expects status 200 and a body
 * that names the second-hand shop.
 */
package com.norleria.ui.activities.main

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.allViews
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * With the second-hand flag on, a finger on the dashboard's second-hand card opens the shop's page, headed by its
 * name, which the shop serves.
 */
@RunWith(AppHostRunner::class)
class SecondHandStartTest : AppStart() {
    @Test
    fun theSecondHandCardOpensTheShopsPage() {
        val activity = startToFirstScreen(appStatus = 2).first
        // The card is looked up in the whole view tree on every call rather than kept, so the wait
        // and the touch both see whichever view currently carries the id.
        fun card() = activity.window.decorView.allViews().firstOrNull { it.id == R.id.nt_dashboard_second_hand }
        idleUntil("the second-hand card") { card()?.let { it.isShown && it.height > 0 } == true }
        activity.touch(card()!!)
        fun page() = activity.window.decorView.allViews().filterIsInstance<WebView>().firstOrNull()
        // The shadow records a URL only once loadUrl has been called on the WebView, so a non-null
        // value means the page was requested.
        idleUntil("the shop's page") { page()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(page()!!).lastLoadedUrl
        // The page's heading names it.
        fun heading() = (page()!!.parent as View).findViewById<TextView>(R.id.tv_title)
        idleUntil("the page's heading") { heading().height > 0 }
        assertEquals("Second hand", heading().text.toString())
        assertTrue(url, url.startsWith("https://ab-test.shop.example/?page="))
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }
        assertTrue("$page", page.first == 200 && "second-hand shop" in page.second)
    }
}
