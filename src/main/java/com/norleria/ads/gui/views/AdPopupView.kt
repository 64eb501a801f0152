/*
 * Shows one ad as a popup overlay. loadSpaceName fetches AdInfo on an IO coroutine, then load
 * decodes the stored image file with Glide and, back on the main thread, sets the image, shows the
 * view and marks it Ready. Drawing, visibility changes and image taps feed checkViewed and
 * checkClicked, which report impressions and clicks to the events repository. Neither reports
 * anything before load reaches Ready, and closing either detaches the view or hides it.
 */
package com.norleria.ads.gui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norleria.ads.R
import com.norleria.ads.common.enums.AdViewLoadState
import com.norleria.ads.core.interfaces.AdViewInterface
import com.norleria.ads.core.interfaces.AdsEventsRepository
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.ads.persistence.database.models.AdInfo
import com.norleria.commons.getActivity
import com.norleria.commons.dp
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Ad popup view to show on top of the app
 * @param[context] A context to show this view
 * @param[attrs] Attributes to call this view with
 * @param[defStyle] Style to call this view with
 */
class AdPopupView
@JvmOverloads
constructor(
    @param:Suppress("MissingGetterMatchingBuilder")
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AdViewInterface, KoinComponent {

    // Starts as Loading, and only load's main-thread block sets it to Ready, so draws or taps
    // before that report nothing.
    private var loadState = AdViewLoadState.Loading
    internal var adInfo: AdInfo? = null
    // Once set, further draws and visibility changes report no more impressions, so each view
    // reports at most one.
    private var viewed = false
    private var clicked = false
    override var clickAction: (String) -> Unit = {}
    override var loadAction: () -> Unit = {}
    override var errorAction: (Throwable?) -> Unit = {}
    @Suppress("MissingGetterMatchingBuilder")
    var roundCorners = true
    @Suppress("MissingGetterMatchingBuilder")
    var cornerRadiusDp = 15F.dp()
        set(value) {
            field = value.dp()
        }
    // Repository calls and event reports run on this IO scope, and load switches to Main
    // explicitly for view work.
    private val adScope = CoroutineScope(Dispatchers.IO)

    private val adsRepository: AdsRepository by inject()

    private val adsEventsRepository: AdsEventsRepository by inject()

    init {
        // The inflated layout is attached to this view, which stays INVISIBLE until load has set
        // the image.
        LayoutInflater.from(context).inflate(R.layout.ads_popup, this, true)
        visibility = View.INVISIBLE
        // Consumes every touch on the popup container so touches never reach views behind it.
        findViewById<ConstraintLayout>(R.id.cl_popup).setOnTouchListener { _, _ -> true }
        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { close() }
        findViewById<AppCompatImageView>(R.id.iv_image).setOnClickListener {
            // Closes only when checkClicked returns true, which means the view was shown, Ready
            // and had an ad.
            if (checkClicked()) close()
        }
    }

    // Both onDraw and setVisibility call checkViewed, so the impression is reported the first time
    // the view is actually on screen after becoming Ready.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        checkViewed()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        checkViewed()
    }

    // Hands the tracking clicks URL from click to clickAction and returns true, or returns false
    // with no callback.
    override fun checkClicked(): Boolean {
        if (!isShown) return false
        val currentClick = click()
        return if (currentClick != null) {
            clickAction(currentClick)
            true
        } else false
    }

    override fun checkViewed(): Boolean {
        // isShown is false unless this view and all its ancestors are visible and attached to a
        // window.
        if (!isShown) return false
        impression()
        return true
    }

    // Both branches of the repository result run on the IO coroutine. Success stores adInfo before
    // calling load, which depends on it, and failure reports errorAction(null).
    override fun loadSpaceName(spaceName: String) {
        adScope.launch {
            adsRepository
                .getAd(spaceName)
                .either(
                    {
                        adInfo = it
                        load()
                    },
                    { errorAction(null) }
                )
        }
    }

    // Each call while Ready reports another click in the background and returns the ad's clicks
    // URL. Without an ad it returns null.
    private fun click(): String? {
        if (loadState == AdViewLoadState.Ready) {
            adInfo?.ad?.let { ad ->
                clicked = true
                adScope.launch {
                    adsEventsRepository.click(ad)
                }
                return ad.tracking.clicksUrl
            }
        }
        return null
    }

    private fun impression() {
        if (!viewed && loadState == AdViewLoadState.Ready) {
            adInfo?.ad?.let { ad ->
                viewed = true
                adScope.launch {
                    adsEventsRepository.impression(ad)
                }
            }
        }
    }

    // Requires adInfo to be set. If there is no image file path, errorAction(null) is called at
    // once and the view stays hidden.
    internal fun load() {
        val filePath = adInfo?.image?.filePath
        if (filePath != null) {
            adScope.launch(Dispatchers.Main) {
                val file: Any = File(filePath)
                this@AdPopupView.findViewById<AppCompatImageView>(R.id.iv_image).setImageDrawable(
                    context?.let { ctx ->
                        val activity = getActivity(ctx)
                        // A Glide request is built only for a live activity. Otherwise the image
                        // is set to null.
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            Glide.with(ctx)
                                .let {
                                    if (file is Uri) it.load(file) else it.load(file as File)
                                }?.run {
                                    // SIZE_ORIGINAL decodes the image at its own pixel size rather
                                    // than the view's size.
                                    override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                }?.run {
                                    if (roundCorners) {
                                        // The radius is rounded to whole pixels, for example 39.4
                                        // becomes 39.
                                        transform(RoundedCorners(cornerRadiusDp.roundToInt()))
                                    } else this
                                }
                                ?.run {
                                    // The callbacks are captured when the request is built, so
                                    // reassigning loadAction or errorAction later does not affect
                                    // this request.
                                    val userLoadAction = loadAction
                                    val userErrorAction = errorAction
                                    listener(object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any,
                                            target: Target<Drawable>,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            userErrorAction(e)
                                            // Returning false leaves the event unconsumed, so
                                            // Glide continues its default handling.
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable,
                                            model: Any,
                                            target: Target<Drawable>,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            userLoadAction()
                                            return false
                                        }
                                    })
                                }?.let {
                                    withContext(Dispatchers.IO) {
                                        // submit().get() blocks until the image is decoded, so it
                                        // runs on IO, and the drawable is then handed back to
                                        // Main.
                                        val drawable = runCatching { it.submit().get() }.getOrNull()
                                        withContext(Dispatchers.Main) { drawable }
                                    } ?: return@launch
                                }
                        } else null
                    })
                // Runs after the image is set, even when no drawable was produced, and checkViewed
                // then reports the impression if the view is shown.
                visibility = View.VISIBLE
                loadState = AdViewLoadState.Ready
                checkViewed()
            }
        } else errorAction(null)
    }

    private fun close() {
        // Detaching from the parent removes the popup entirely. Without a ViewGroup parent, it is
        // only set to GONE.
        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        } else {
            visibility = GONE
        }
    }
}
