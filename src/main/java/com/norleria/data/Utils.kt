/*
 * Reports whether to use OpenGL ES 2, either because a preference forces it or because the device
 * reports GLES below 3.
 */
package com.norleria.data

import android.app.ActivityManager
import android.content.Context

import com.norleria.commons.core.interfaces.preferences.Preferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object Utils : KoinComponent {

    fun isGL2(): Boolean {
        val preferences = get<Preferences>()
        if (preferences.get("im_prefs_app_force_gl2", false) == true) return true
        val androidContext = get<Context>()
        val activityManager = androidContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Without an ActivityManager or its configuration info, GL2 is assumed.
        val configurationInfo = activityManager?.deviceConfigurationInfo ?: return true
        val supports = configurationInfo.glEsVersion.toDoubleOrNull()
        println(supports)
        // A version such as "3.2" gives false, and an unparsable one counts as GL2.
        return supports == null || supports < 3.0
    }

}
