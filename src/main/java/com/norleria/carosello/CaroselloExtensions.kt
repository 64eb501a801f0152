/*
 * Looks up the ad image view or native trackable view under a view by a fixed tag, returning null
 * when the view is null or nothing matches.
 */
package com.norleria.carosello

import android.view.View
import com.norleria.carosello.ads.ui.AdImageView
import com.norleria.carosello.native_tracking.ui.NativeTrackableView

fun View?.findAd(): AdImageView? = this?.findViewWithTag<AdImageView>("AdImageView")

fun View?.findTrackableView(): NativeTrackableView? = this?.findViewWithTag<NativeTrackableView>("NativeTrackableView")
