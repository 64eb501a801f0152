package com.norleria.business.actions.pregnancy

import android.content.Context

/**
 * begin takes an Android Context, open3D takes an Int week, and close takes nothing.
 */
interface FetusLoadActions {
    fun begin(context: Context)
    fun close()
    fun open3D(week: Int)
}
