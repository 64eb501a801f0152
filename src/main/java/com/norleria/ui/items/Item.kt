/*
 * Base for list rows that inflate their layout off the main thread and then bind a mutable value
 * `it` into the inflated view. Binding needs itemView, which is set only in the inflation
 * callback. So an update made before inflate finishes just stores the value, and the bind after
 * inflation picks it up.
 */
package com.norleria.ui.items

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("UNCHECKED_CAST", "SameParameterValue")
abstract class Item<T>(
    var it: T,
    private val layoutId: Int
) {
    lateinit var itemView: View

    val initialized: Boolean
        get() = ::itemView.isInitialized

    lateinit var root: ViewGroup

    protected val resources: Resources
        get() = itemView.resources

    suspend fun inflate(asyncLayoutInflater: AsyncLayoutInflater, root: ViewGroup) = suspendCoroutine { cont ->
        this.root = root
        asyncLayoutInflater.inflate(layoutId, this.root, AsyncLayoutInflater.OnInflateFinishedListener { view, _, parent ->
            itemView = view
            parent?.addView(itemView)
            // Binding runs inside the callback, before the coroutine resumes, so a caller of
            // inflate gets back an already bound view.
            executeBind()
            cont.resume(Unit)
        })
    }

    fun update(other: T) {
        it = other
        if (initialized) executeBind()
    }

    open fun executeBind() {
        beforeBind()
        bind()
        afterBind()
    }

    open fun paused() {}

    open fun resumed() {}

    abstract fun bind()

    open fun beforeBind() {}

    open fun afterBind() {}

    abstract fun sameAs(other: Item<T>): Boolean
}
