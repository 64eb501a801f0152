/*
 * Holds shared spring settings for bubble animations and screen-size helpers. getNavigationBarSize
 * measures the real display and the app's usable area through the two API-aware compat methods and
 * returns the height gap. getActivity walks a context chain to its Activity. Each spring force is
 * a lazy singleton, so every caller gets the same mutable instance.
 */
package com.norleria.ads.gui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.dynamicanimation.animation.SpringForce

/** Bubble utilities. */
object BubbleUtils {

  /**
   * Activity is tested before ContextWrapper because an Activity is itself a ContextWrapper and
   * would otherwise be unwrapped past. Each wrapper is peeled through baseContext recursively, and
   * a null context or a chain ending in a plain Context yields null.
   */
  fun getActivity(context: Context?): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> getActivity(context.baseContext)
    else -> null
  }

  /**
   * A damping ratio of 0.75 is below critical damping, so the spring overshoots slightly before
   * settling. The instance is built on first access and then reused.
   */
  val xAnimForce: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = 0.75f
        stiffness = BUBBLE_ANIMATION_STIFFNESS
      }
  }

  val yAnimForce: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = 0.75f
        stiffness = BUBBLE_ANIMATION_STIFFNESS
      }
  }

  /**
   * The springs from here on are critically damped and settle without overshoot. Only their
   * stiffness varies: 200 here, 1500 for the quicker zoom.
   */
  val alphaAnimForceCancelLayout: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = 200f
      }
  }

  val slideYAnimForceCancel: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = 200f
      }
  }

  val zoomAnimForceCancel: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = 1500f
      }
  }

  val backgroundWindowAnimForce: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = 200f
      }
  }

  /**
   * This spring uses the low alpha stiffness of 40, so fades move much more slowly than the
   * 200-stiffness slides.
   */
  val alphaAnimForceCustomLayout: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = ALPHA_ANIMATION_STIFFNESS
      }
  }

  val slideYAnimForceCustomLayout: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = 200f
      }
  }

  val alphaAnimForceArrow: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = ALPHA_ANIMATION_STIFFNESS
      }
  }

  val slideYAnimForceArrow: SpringForce by lazy {
    SpringForce()
      .apply {
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        stiffness = 200f
      }
  }

  /**
   * Get the height of the system navigation bar.
   * @param context The context used to retrieve the window manager service.
   * @return The system navigation bar height.
   */
  fun getNavigationBarSize(context: Context): Int {
    // Example: a real height of 2400 and a usable height of 2274 give 126. The result is never
    // negative, because an equal or larger usable height returns 0.
    val usableHeight = getAppUsableScreenSize(context).y
    val realHeight = getRealScreenSize(context).y
    return if (usableHeight < realHeight) {
      realHeight - usableHeight
    } else {
      0
    }
  }

  /**
   * Get app's usable screen size.
   * @param context The context used to retrieve the window manager service.
   * @return A Point representing the app's usable width and height in pixels.
   */
  private fun getAppUsableScreenSize(context: Context): Point {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return getDisplayMetricsPointCompat(windowManager)
  }

  /**
   * Get device's real screen size.
   * @param context The context used to retrieve the window manager service.
   * @return A Point representing the device's real width and height in pixels.
   */
  private fun getRealScreenSize(context: Context): Point {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return getRealDisplayMetricsPointCompat(windowManager)
  }

  /**
   * API level-aware method to get a Point representing the app's usable width and height
   * in pixels.
   * @return A Point representing the app's usable width and height in pixels.
   */
  @Suppress("DEPRECATION")
  private fun getDisplayMetricsPointCompat(windowManager: WindowManager): Point {
    // Getting Display object to retrieve width and height
    val result: Point

    // On API 30 and later, the usable size is the window bounds minus the insets. Older versions
    // fill the Point with the deprecated Display.getSize.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val windowInsets = windowManager.currentWindowMetrics.windowInsets

      var insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())

      val displayCutout = windowInsets.displayCutout
      if (displayCutout != null) {
        // Insets.max keeps the larger value on each side, so a cutout deeper than the navigation
        // bar replaces it on that side. For example, a bottom bar of 126 with a bottom cutout of 0
        // stays 126, while a top cutout of 80 adds 80 at the top.
        insets = Insets.max(
          insets, Insets.of(
            displayCutout.safeInsetLeft, displayCutout.safeInsetTop,
            displayCutout.safeInsetRight, displayCutout.safeInsetBottom
          )
        )
      }

      // Opposite sides are summed, so width and height shrink by both edges. The top cutout inset
      // is therefore part of the height gap that getNavigationBarSize reports.
      val insetsWidth = insets.right + insets.left
      val insetsHeight = insets.top + insets.bottom

      result =
        Point(
          windowManager.currentWindowMetrics.bounds.width() - insetsWidth,
          windowManager.currentWindowMetrics.bounds.height() - insetsHeight
        )
    } else {
      result = Point()
      windowManager.defaultDisplay.getSize(result)
    }

    return result
  }

  /**
   * API level-aware method to get a Point representing the device's real width and height
   * in pixels.
   * @return A Point representing the device's real width and height in pixels.
   */
  @Suppress("DEPRECATION")
  private fun getRealDisplayMetricsPointCompat(windowManager: WindowManager): Point {
    // Getting Display object to retrieve width and height
    val result: Point

    // The real size is the window bounds with nothing subtracted. Before API 30, the deprecated
    // getRealSize fills the Point instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      result =
        Point(
          windowManager.currentWindowMetrics.bounds.width(),
          windowManager.currentWindowMetrics.bounds.height()
        )
    } else {
      result = Point()
      windowManager.defaultDisplay.getRealSize(result)
    }

    return result
  }
}
