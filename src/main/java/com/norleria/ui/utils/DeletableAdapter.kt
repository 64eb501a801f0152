/*
 * Lets an adapter delete an item by position, report the removal, and supply its Context.
 */
package com.norleria.ui.utils

import android.content.Context

interface DeletableAdapter {
    fun deleteItem(position: Int)
    fun notifyItemRemoved(position: Int)
    fun getContext(): Context
}
