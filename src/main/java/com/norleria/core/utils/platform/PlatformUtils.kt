/*
 * Android implementations of the platform queries: the OS version is the numeric SDK level as
 * text, such as "33", and the app version comes from this package's info.
 */
package com.norleria.core.utils.platform

import android.os.Build
import com.norleria.androidContext

fun platform(): Platform {
    return Platform.Android
}

fun osVersionName(): String {
    return Build.VERSION.SDK_INT.toString()
}

/**
 * Falls back to an empty string when there is no context, no package manager or no version name.
 */
fun appVersionName(): String {
    return androidContext
        ?.let { ctx ->
            ctx.packageManager?.getPackageInfo(ctx.packageName, 0)?.versionName.orEmpty()
        }.orEmpty()
}

fun osName(): String = "android"
