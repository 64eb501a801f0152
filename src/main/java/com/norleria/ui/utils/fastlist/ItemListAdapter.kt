/*
 * Keeps a list of items built from input objects and shows them as child views of one root
 * container. Subclasses turn each input list into items; input compares new items with current
 * ones by count, class and sameAs, then rebuilds all views, updates only the differing items, or
 * does nothing. Rebuilding clears the root and inflates each item asynchronously on the main
 * dispatcher. Once init registers the adapter, activity pause and resume events reach items that
 * report themselves initialized.
 */
package com.norleria.ui.utils.fastlist

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norleria.ui.items.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Lightweight list adapter that inflates its items directly into [root],
 * updating only the changed items when the new input has the same structure.
 *
 * For more information take a look at [com.norleria.ui.items.Item]
 */
abstract class ItemListAdapter<INPUT_TYPE>(private val root: ViewGroup) : LifecycleObserver {

    protected val context: Context
        get() = root.context

    protected val resources: Resources
        get() = root.resources

    /**
     * Current items in display order; input replaces the whole list on a structural change and
     * otherwise keeps these objects and updates them in place.
     */
    protected var items: MutableList<Item<INPUT_TYPE>> = mutableListOf()
    private val asyncInflater = AsyncLayoutInflater(context)
    private val adapterScope = CoroutineScope(Dispatchers.Main)
    private var redrawJob: Job? = null

    /**
     * Must be called for pause and resume forwarding; if the context is not an AppCompatActivity,
     * nothing is registered.
     */
    fun init() {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun paused() {
        items.forEach {
            if (it.initialized)
                it.paused()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumed() {
        items.forEach {
            if (it.initialized)
                it.resumed()
        }
    }


    /**
     * Builds the items for [input] and adds them to [output].
     */
    protected abstract fun createItems(input: List<INPUT_TYPE>, output: MutableList<Item<INPUT_TYPE>>)

    /**
     * Returns an empty list when the structure differs, [-1] when nothing changed,
     * otherwise the indexes of the changed items.
     */
    private fun compare(items1: List<Item<INPUT_TYPE>>, items2: List<Item<INPUT_TYPE>>): List<Int> {
        if (items1.size != items2.size)
            return emptyList()

        items1.forEachIndexed { index, item ->
            val item2 = items2[index]
            val sameClass = item::class == item2::class

            if (!sameClass) {
                return emptyList()
            }
        }

        val result = mutableListOf<Int>()

        items1.forEachIndexed { index, item ->
            if (!item.sameAs(items2[index]))
                result += index
        }

        // A lone -1 marks no differences: three same-class items where only index 1 differs give
        // [1], all equal give [-1], and sizes 2 and 3 give [].
        if (result.isEmpty())
            result += -1

        return result
    }

    fun input(objects: List<INPUT_TYPE>) {
        val newItems = mutableListOf<Item<INPUT_TYPE>>()
        createItems(objects, newItems)
        val filterIndexes = compare(items, newItems)

        when {
            filterIndexes.isEmpty() -> {
                items = newItems
                redraw()
            }
            filterIndexes.first() == -1 -> {
                // Nothing changed
            }
            else -> filterIndexes.forEach { index ->
                val oldItem = items[index]
                val newItem = newItems[index]
                // Classes already matched in compare, so each changed old item is updated from its
                // new counterpart rather than replaced.
                if (oldItem::class == newItem::class) {
                    items[index].update(newItem.it)
                } else {
                    items = newItems
                    redraw()
                    return
                }
            }
        }
    }

    fun update(itemPosition: Int) {
        items[itemPosition].executeBind()
    }

    private fun redraw() {
        root.removeAllViews()
        redrawJob?.cancel()
        val toInflate = items

        // Inflation runs in a coroutine, so input returns before the new views exist.
        redrawJob = adapterScope.launch {
            toInflate.forEach {
                it.inflate(asyncInflater, root)
                // A later redraw cleared the root while this view was inflating: it is stale.
                if (!isActive) {
                    root.removeView(it.itemView)
                    return@launch
                }
            }
        }
    }
}
