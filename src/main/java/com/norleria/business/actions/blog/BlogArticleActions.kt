/*
 * Declares the blog article callbacks: closing, opening an ad URL, and sharing.
 */
package com.norleria.business.actions.blog

import android.content.Intent

interface BlogArticleActions {
    fun close()
    fun advertise(url: String)
    /**
     * Returns an Intent instead of starting anything, so the caller must launch it.
     */
    fun share(title: String, url: String): Intent
}
