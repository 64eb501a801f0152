/*
 * Extension helpers shared across the app: they bridge Retrofit calls and LiveData into
 * coroutines, search and edit lists with predicates, and convert between epoch values and
 * threetenbp date-times. They also format durations, measure and capture views, show and hide the
 * keyboard, and load images through Glide. Each helper stands alone and none keeps state between
 * calls. The functions ending in S are copies whose predicates or actions may suspend, because
 * they are inline.
 */
package com.norleria.commons

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun <T> Call<T>.suspendExecute(): Response<T> {
    // Any HTTP reply, including error statuses, resumes the caller through onResponse. Only
    // transport failures reach onFailure, so the coroutine always gets a Response rather than an
    // exception.
    return suspendCoroutine { continuation ->
        enqueue(object : Callback<T>, KoinComponent {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                t.printStackTrace()
                // The callback implements KoinComponent only so it can look up the EventBus. It
                // uses its own scope if it has one, otherwise the root scope.
                val component: KoinComponent = this
                lateinit var scope: Scope
                if (component is KoinScopeComponent) {
                    scope = component.scope
                } else {
                    scope = component.getKoin().scopeRegistry.rootScope
                }
                scope.get<EventBus>().post(NetworkError(t))
                // The failure is turned into an error Response with code 1000, whose body is the
                // throwable's message or a fixed text when the message is null.
                val result = Response.error<T>(
                    1000,
                    t.message?.toResponseBody() ?: "Cannot retrieve error on message".toResponseBody()
                )
                continuation.resume(result)
            }

        })
    }
}

/**
 * Only the first element that matches is replaced, and its index is returned. The result is -1
 * when nothing matches, including on an empty list.
 */
inline fun <reified E> MutableList<E>.setWithFilter(value: E, filter: (E) -> Boolean): Int {
    forEachIndexed { index, item ->
        if (filter(item)) {
            set(index, value)
            return index
        }
    }
    return -1
}

suspend inline fun <reified E> MutableList<E>.setWithFilterS(
    value: E,
    filter: suspend (E) -> Boolean
): Int {
    forEachIndexed { index, item ->
        if (filter(item)) {
            set(index, value)
            return index
        }
    }
    return -1
}

inline fun <reified E> List<E>.containsWithFilter(filter: (E) -> Boolean): Boolean {
    forEach {
        if (filter(it)) return true
    }
    return false
}

suspend inline fun <reified E> List<E>.containsWithFilterS(filter: suspend (E) -> Boolean): Boolean {
    forEach {
        if (filter(it)) return true
    }
    return false
}

/**
 * Removes every element that matches by going through the iterator, so the list is never changed
 * under a running loop. The result is true if at least one element was dropped.
 */
inline fun <reified E> MutableList<E>.removeIfCompat(filter: (E) -> Boolean): Boolean {
    var removed = false
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (filter(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}

suspend inline fun <reified E> MutableList<E>.removeIfCompatS(filter: suspend (E) -> Boolean): Boolean {
    var removed = false
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (filter(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}

/**
 * Hands each entry's key and value to action in the map's own iteration order.
 */
inline fun <reified K, reified V> Map<K, V>.forEachCompat(action: (K, V) -> Unit) {
    entries.forEach {
        action(it.key, it.value)
    }
}

suspend inline fun <reified K, reified V> Map<K, V>.forEachCompatS(action: suspend (K, V) -> Unit) {
    entries.forEach {
        action(it.key, it.value)
    }
}

/**
 * A value that is already non-null is returned at once. Otherwise the observer waits, skips null
 * emissions and detaches after the first non-null one, so the continuation resumes only once.
 * observe must be called on the main thread.
 */
suspend fun <T> LiveData<T>.getOrWaitValue(lifecycleOwner: LifecycleOwner) = suspendCoroutine<T> { continuation ->
    if (value != null) {
        continuation.resume(value!!)
    } else {
        val observer = object : Observer<T> {
            override fun onChanged(it: T) {
                if (it != null) {
                    continuation.resume(it)
                    removeObserver(this)
                }
            }

        }
        observe(lifecycleOwner, observer)
    }
}

/**
 * Same as getOrWaitValue, but the observer is not tied to any lifecycle and is removed only once a
 * non-null value arrives.
 */
suspend fun <T> LiveData<T>.getOrWaitValueForever() = suspendCoroutine<T> { continuation ->
    if (value != null) {
        continuation.resume(value!!)
    } else {
        val observer = object : Observer<T> {
            override fun onChanged(it: T) {
                if (it != null) {
                    continuation.resume(it)
                    removeObserver(this)
                }
            }

        }
        observeForever(observer)
    }
}

fun LocalDate.toSeconds(convert: Boolean): Int {
    return atStartOfDay().toSeconds(convert)
}

/**
 * With convert set, the value is read as wall time in the system zone. Without it, the value is
 * read as UTC. For example, in a UTC+2 zone, 10:00 with convert gives the epoch second of 08:00
 * UTC.
 */
fun LocalDateTime.toSeconds(convert: Boolean): Int {
    var date = if (convert) {
        atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
    } else {
        atZone(ZoneId.of("UTC"))
    }
    return date.toEpochSecond().toInt()
}

fun LocalDateTime.toMilliseconds(convert: Boolean): Long {
    var date = if (convert) {
        atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
    } else {
        atZone(ZoneId.of("UTC"))
    }
    return date.toInstant().toEpochMilli()
}

/**
 * The epoch seconds are read as an instant and shown as a date in the system default zone, or
 * in UTC without convert, as toSeconds(false) wrote them.
 */
fun Int.toLocalDate(convert: Boolean): LocalDate {
    return Instant.ofEpochSecond(toLong()).let { instant ->
        if (convert) {
            instant.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault())
        } else {
            instant.atZone(ZoneId.of("UTC"))
        }
    }.toLocalDate()
}

fun Int.toLocalDateTime(convert: Boolean): LocalDateTime {
    return Instant.ofEpochSecond(toLong()).let { instant ->
        if (convert) {
            instant.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault())
        } else {
            instant.atZone(ZoneId.systemDefault())
        }
    }.toLocalDateTime()
}

fun Int.dp() = dpToPx(this)

fun Int.px() = pxToDp(this)

fun Float.dp() = dpToPxF(this)

fun Float.px() = pxToDpF(this)

/**
 * The receiver counts milliseconds, unlike the Int overloads, which count seconds.
 */
fun Long.toLocalDateTime(convert: Boolean): LocalDateTime {
    return Instant.ofEpochMilli(this).let { instant ->
        if (convert) {
            instant.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault())
        } else {
            instant.atZone(ZoneId.systemDefault())
        }
    }.toLocalDateTime()
}

fun View.visibleOnScreen(): Boolean {
    if (!isShown) {
        return false
    }

    // The view counts as visible only if it is shown and its global visible rectangle overlaps the
    // rectangle from the origin to screenWidth() and screenHeight().
    val deviceSize = Rect(0, 0, screenWidth(), screenHeight())
    val rectSize = Rect()
    getGlobalVisibleRect(rectSize)

    return rectSize.intersect(deviceSize)
}

fun View.bitmap(): Bitmap {
    // The view must already have a size, because createBitmap rejects a width or height of zero.
    // The view is laid out again at its current bounds and then drawn into the bitmap.
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    layout(left, top, right, bottom)
    draw(canvas)
    return result
}

fun View.openKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInputFromWindow(
        applicationWindowToken,
        InputMethodManager.SHOW_FORCED,
        0
    )
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken,
        0
    )
}

/**
 * The left and right edges come from the clipped visible rectangle. The top comes from the
 * on-screen location and the bottom is top plus the full height, so the vertical extent is not
 * clipped.
 */
fun View.rect(): Rect{
    val rect = Rect()
    getGlobalVisibleRect(rect)
    val location = IntArray(2)
    getLocationOnScreen(location)
    rect.top = location[1]
    rect.bottom = rect.top + height
    return rect
}

inline fun <T : View> T.measured(
    removeOnLayouted: Boolean = false,
    crossinline f: T.() -> Unit
) {
    // The timer is replaced on each qualifying pass, so only the latest removal task stays
    // scheduled.
    var timer: Timer? = null
    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // f runs on every layout pass in which both measured sizes are positive, not just the
            // first.
            if (measuredWidth > 0 && measuredHeight > 0) {
                this@measured.f()
                if (removeOnLayouted) {
                    // The listener is removed 500 ms after the last layout pass
                    val listener = this
                    timer?.cancel()
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            post { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
                        }
                    }, 500)
                }
            }
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
}

fun Duration.formatMinutes(): String {
    // Hours are dropped. For example, 3725 seconds gives 3725 % 3600 = 125, then 125 / 60 = 2 and
    // 3725 % 60 = 5, so the result is "02:05".
    return String.format("%02d:%02d", seconds % 3600 / 60, seconds % 60)
}

/**
 * For 3725 seconds, the hours are 3725 / 3600 = 1, giving "1:02:05". Hours are not zero-padded and
 * are not wrapped at 24.
 */
fun Duration.formatHours(): String {
    return String.format(
        "%d:%02d:%02d",
        seconds / 3600,
        seconds % 3600 / 60,
        seconds % 60
    )
}

fun LocalDateTime.isInDay(day: LocalDate): Boolean {
    // The day's midnight start is inside the day and the next day's midnight is outside it.
    return !isBefore(day.atStartOfDay()) && isBefore(day.atStartOfDay().plusDays(1))
}

/**
 * Walks the chain of ContextWrapper base contexts until an Activity turns up, and returns null if
 * the chain ends without one.
 */
fun getActivity(context: Context?): Activity? {
    return when (context) {
        is Activity -> context
        is ContextWrapper -> getActivity(context.baseContext)
        else -> null
    }
}

fun ImageView.load(src: Any?, builder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it }) {
    val activity = getActivity(context)
    // Nothing is loaded when the view has no live Activity, which keeps Glide away from a
    // finishing or destroyed host.
    if(activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread {
            // Any scale type other than CENTER_CROP is replaced with CENTER_INSIDE.
            if(scaleType != ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val request = Glide.with(this).run {
                // Only these source types start a request. Any other type, including null, leaves
                // the image untouched.
                when (src) {
                    is Uri -> load(src)
                    is File -> load(src)
                    is Bitmap -> load(src)
                    is String -> load(src)
                    is Int -> load(src)
                    is Drawable -> load(src)
                    else -> null
                }
            }
            request?.let {
                builder(it).run {
                    // into is posted to the view's message queue, so it runs after the view's
                    // pending layout work.
                    post {
                        into(this@load)
                    }
                }
            }
        }
    }
}

/**
 * Returns null when there is no context, no live Activity or an unsupported source type.
 */
suspend inline fun loadImage(context: Context?, src: Any?, builder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it }): Drawable? {
    if(context == null) return null
    val activity = getActivity(context)
    if(activity == null || activity.isFinishing || activity.isDestroyed) return null
    val request = Glide.with(context).run {
        when (src) {
            is Uri -> load(src)
            is File -> load(src)
            is Bitmap -> load(src)
            is String -> load(src)
            is Int -> load(src)
            is Drawable -> load(src)
            else -> null
        }
    } ?: return null
    // SIZE_ORIGINAL asks for the image at its full size, because there is no view to size it to.
    val loaded = builder(request.override(SIZE_ORIGINAL, SIZE_ORIGINAL))
    return withContext(Dispatchers.IO) {
        // submit().get() blocks until the image is ready, which is why it runs on the IO
        // dispatcher. A failed load comes out as the exception thrown by get().
        val drawable = loaded.submit().get()
        withContext(Dispatchers.Main) {
            drawable
        }
    }
}

/**
 * Both callbacks return false, so Glide still does its default handling afterwards, setting the
 * resource or the error on the target.
 */
fun <T> requestListener(success: () -> Unit = {}, failure: (Throwable?) -> Unit = {}) = object : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        failure(e)
        return false
    }

    override fun onResourceReady(
        resource: T?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        success()
        return false
    }

}
