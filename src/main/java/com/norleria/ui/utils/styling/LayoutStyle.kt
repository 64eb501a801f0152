/*
 * Extension functions that set an activity's status bar colour and icon contrast, and do nothing
 * when the activity is null. The solid-colour variants clear translucent status first so that the
 * colour shows, then set or remove the light-status-bar flag. The fullscreen variants let content
 * draw under the status bar and can pad a given view by the top inset. The reset function clears
 * those window flags and goes back to white with dark icons.
 */
package com.norleria.ui.utils.styling

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity?.whiteStatusBar() {
    this?.apply {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.WHITE
            decorView.apply {
                // The flag is ORed in only when it is missing, and the other visibility bits are
                // kept.
                if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0) {
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }
}

fun AppCompatActivity?.blackStatusBar() {
    this?.apply {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.BLACK
            decorView.apply {
                // The xor clears the flag only because the check guarantees it is set; without
                // that check it would turn dark icons on.
                if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
                    systemUiVisibility = systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }
}

fun AppCompatActivity?.customColorStatusBar(@ColorInt color: Int) {
    this?.apply {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = color
            decorView.apply {
                // Dark icons are forced whatever colour is passed, so a dark custom colour still
                // gets dark icons.
                if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0) {
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }
}

fun AppCompatActivity?.fullscreenStatusBarTransparent(topPaddingView: View? = null) {
    this?.apply {
        window.apply {
            val w = window
            w.navigationBarColor = Color.BLACK
            w.statusBarColor = Color.TRANSPARENT
            // Layout stable, layout fullscreen and light status bar
            w.decorView.systemUiVisibility =
                9472

            // The listener reapplies the top system inset as padding on every insets pass, so the
            // view sits below the transparent bar; the insets are returned so they reach other
            // views.
            topPaddingView?.setOnApplyWindowInsetsListener { v, insets ->
                v.setPadding(v.paddingStart, insets.systemWindowInsetTop, v.paddingEnd, v.paddingBottom)
                insets
            }
        }
    }
}

fun AppCompatActivity?.fullscreenStatusBarWhite(topPaddingView: View? = null) {
    this?.apply {
        window.apply {
            val w = window
            w.navigationBarColor = Color.BLACK
            w.statusBarColor = Color.WHITE
            // Layout stable, layout fullscreen and light status bar
            w.decorView.systemUiVisibility =
                9472

            // Same inset padding as the transparent variant, so content stays below the white bar.
            topPaddingView?.setOnApplyWindowInsetsListener { v, insets ->
                v.setPadding(v.paddingStart, insets.systemWindowInsetTop, v.paddingEnd, v.paddingBottom)
                insets
            }
        }
    }
}

/**
 * Returns the window when the activity is non-null and Unit otherwise, which is why the return
 * type is Any.
 */
fun AppCompatActivity?.removeFullScreenAndResetStatusBar(): Any =
    this?.run {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Plain assignment replaces all visibility bits, which drops the fullscreen layout
            // bits set by the fullscreen variants.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.WHITE
        }
    } ?: Unit
