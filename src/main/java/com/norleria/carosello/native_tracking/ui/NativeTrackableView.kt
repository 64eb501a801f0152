/*
 * A FrameLayout that reports an impression when it becomes visible inside its container, and a
 * click on request, through a shared Tracking object. initWith must set the container, tracking
 * and logger before the constructor's posted visibility check runs, because all three are
 * lateinit. Each visibility check stores its result in visibleForImpression, and that property's
 * setter asks the tracking for an impression. The tracking calls back through
 * trackingResultsInterface on its own thread, and each callback is posted back onto the view's
 * queue before the registered click, view or error action runs.
 */
package com.norleria.carosello.native_tracking.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.norleria.carosello.common.ui.interfaces.TrackingResultsInterface
import com.norleria.carosello.common.ui.interfaces.ViewInterface
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.carosello.native_tracking.ui.interfaces.AndroidNativeTrackableView
import com.norleria.carosello.util.AndroidVisibilityChecker
import com.norleria.core.errors.ErrorWithReason
import com.norleria.core.errors.KTError
import com.norleria.core.errors.ThrowableError
import com.norleria.core.utils.logging.Logger

class NativeTrackableView : FrameLayout, AndroidNativeTrackableView, ViewInterface {
    companion object {
        const val TAG = "NativeTrackableView"
    }

    /**
     * Every assignment, true or false, triggers impression(). The tracking rejects the attempt
     * when visible() returns false.
     */
    private var visibleForImpression = false
        set(value) {
            field = value
            impression()
        }

    lateinit var containerView: View

    lateinit var nativeTracking: Tracking
    lateinit var logger: Logger

    private var eventName = ""

    override fun loaded() = true

    private var clickAction: ((String) -> Unit)? = null
        set(value) {
            field = value
        }

    private var viewAction: (() -> Unit)? = null
        set(value) {
            field = value
        }

    private var errorsAction: ((List<KTError>) -> Unit)? = null
        set(value) {
            field = value
        }

    constructor(context: Context) : super(context) {
        tag = TAG
        // Deferred so the first visibility check runs after construction, when the view's queue
        // handles it, not inside the constructor.
        post {
            checkImpression()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        tag = TAG
        post {
            checkImpression()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        tag = TAG
        post {
            checkImpression()
        }
    }

    override fun initWith(
        container: View,
        nativeTracking: Tracking,
        logger: Logger
    ) {
        containerView = container
        this.nativeTracking = nativeTracking
        this.logger = logger
        // Registers this view's callbacks on the tracking, so the results of click and impression
        // calls come back to this view.
        this.nativeTracking.resultsInterface(trackingResultsInterface)
    }

    override fun clickAction(
        allowDefaultBehavior: Boolean,
        block: (String) -> Unit
    ) {
        clickAction = block
    }

    override fun viewAction(block: () -> Unit) {
        viewAction = block
    }

    override fun visible() = visibleForImpression

    override fun checkVisibilityFor(
        container: View,
        cell: View
    ) {
        visibleForImpression =
            AndroidVisibilityChecker.check(container, cell)
    }

    override fun eventName(name: String) {
        eventName = name
    }

    fun click() {
        // eventName stays empty until eventName() is called, and NativeTracking treats a blank
        // name as untrackable.
        nativeTracking.click(this, eventName)
    }

    private fun impression() {
        nativeTracking.impression(this, eventName)
    }

    /**
     * Callbacks arrive on the tracking's coroutine thread. Each one forwards to a private method
     * that posts its work onto the view's queue.
     */
    private val trackingResultsInterface =
        object : TrackingResultsInterface {
            override fun clicked(data: String) {
                this@NativeTrackableView.clicked(data)
            }

            override fun viewed() {
                this@NativeTrackableView.viewed()
            }

            override fun errors(errors: List<KTError>) {
                this@NativeTrackableView.errors(errors)
            }
        }

    /**
     * The clicked data is passed as the URL to the registered click action. If no action is set,
     * nothing happens.
     */
    private fun clicked(url: String) = post {
        localClickBehavior(url)
    }

    private fun viewed() {
        post {
            viewAction?.invoke()
        }
    }

    /**
     * A registered errors action gets the list on a further post. Otherwise the errors are written
     * to the logger.
     */
    private fun errors(errors: List<KTError>) = post {
        localErrorsBehavior(errors)
    }

    private fun checkImpression() {
        checkVisibilityFor(containerView, this)
    }

    private fun localClickBehavior(url: String) {
        clickAction?.invoke(url)
    }

    private fun localErrorsBehavior(errors: List<KTError>) {
        errorsAction?.let {
            post {
                it.invoke(errors)
            }
        } ?: defaultErrorsBehavior(errors)
    }

    /**
     * Builds one line per error. A ThrowableError adds its stack trace, or the text null when t is
     * null; an ErrorWithReason adds its reason; any other error adds only its string form. Two
     * errors give two newline-ended lines, and an empty list logs an empty string.
     */
    private fun defaultErrorsBehavior(errors: List<KTError>) {
        var errorString = ""

        errors.forEach {
            when (it) {
                is ThrowableError ->
                    "$it -> ${it.t?.stackTraceToString()}\n"

                is ErrorWithReason ->
                    "$it -> ${it.reason}\n"

                else ->
                    "$it\n"
            }.let {
                errorString += it
            }
        }

        logger.log(errorString)
    }
}
