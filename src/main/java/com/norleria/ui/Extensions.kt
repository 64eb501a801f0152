/*
 * Collects stateless top-level extension functions that the UI layer calls to turn domain values
 * into Android resources and to handle small view, image and device tasks. Most of them are
 * exhaustive when-mappings from enum or sealed values (community categories, orders and messages,
 * registration errors, onboarding phases, baby-text titles) to string, color or drawable resource
 * ids, so adding a value to one of those types breaks compilation here until it is mapped.
 * Registration errors pass through two steps: an ObError becomes a RegistrationValidationError,
 * and stringRes turns that into the text to show. The Snackbar feedback helpers, the
 * screen-visibility pollers and the Glide-based fetus image loader all post their work to the
 * view's or activity's main thread. No function keeps state between calls; the bottom-sheet toggle
 * is built from show and collapse, and the Compose section adds keyboard presets and a
 * gradient-drawing modifier.
 */
package com.norleria.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.norleria.business.format
import com.norleria.commons.getActivity
import com.norleria.commons.visibleOnScreen
import com.norleria.ibidentalarch.Constants
import com.norleria.imamma.baby_texts.models.business.TimeInfo
import com.norleria.imamma.baby_texts.models.business.TimeType
import com.norleria.imamma.baby_texts.models.business.Title
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough
import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.imamma.tools.models.business.Bath
import com.norleria.imamma.tools.models.business.Biberon
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.Breastpump
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.business.Meal
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.ToothType
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.models.business.interfaces.Timeable
import com.norleria.models.domain.error.RegistrationBirthdateNotInteger
import com.norleria.models.domain.error.RegistrationEmailAlreadyPresent
import com.norleria.models.domain.error.RegistrationInvalidEmail
import com.norleria.models.domain.error.RegistrationInvalidLanguage
import com.norleria.models.domain.error.RegistrationInvalidPassword
import com.norleria.models.domain.error.RegistrationInvalidUsername
import com.norleria.models.domain.error.RegistrationMissingBirthdate
import com.norleria.models.domain.error.RegistrationMissingConfirmPassword
import com.norleria.models.domain.error.RegistrationMissingEmail
import com.norleria.models.domain.error.RegistrationMissingLanguage
import com.norleria.models.domain.error.RegistrationMissingName
import com.norleria.models.domain.error.RegistrationMissingPassword
import com.norleria.models.domain.error.RegistrationMissingSurname
import com.norleria.models.domain.error.RegistrationMissingUsername
import com.norleria.models.domain.error.RegistrationPasswordTooShort
import com.norleria.models.domain.error.RegistrationPasswordsDoNotMatch
import com.norleria.models.domain.error.RegistrationPictureNotAFile
import com.norleria.models.domain.error.RegistrationServerError
import com.norleria.models.domain.error.RegistrationUsernameTooLong
import com.norleria.models.domain.error.RegistrationUsernameTooShort
import com.norleria.models.domain.error.ValidateNumberInvalidNumber
import com.norleria.models.domain.error.ValidateNumberNumberAlreadyPresent
import com.norleria.models.domain.error.ValidateNumberServerError
import com.norleria.commons.models.ObError
import com.norleria.ui.fragments.tools.baby.BaseToolActivity
import com.norleria.ui.instruments.Instrument
import com.norleria.ui.instruments.InstrumentBath
import com.norleria.ui.instruments.InstrumentBottle
import com.norleria.ui.instruments.InstrumentBreastPump
import com.norleria.ui.instruments.InstrumentBreastfeeding
import com.norleria.ui.instruments.InstrumentFood
import com.norleria.ui.instruments.InstrumentGrowth
import com.norleria.ui.instruments.InstrumentNappy
import com.norleria.ui.instruments.InstrumentSleep
import com.norleria.ui.instruments.InstrumentTeeth

import java.io.File
import java.io.FileOutputStream

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/* ******************************************************************************************* */
//                                       COMMON EXTENSIONS
/* ******************************************************************************************* */
/**
 * Extended function to round floats to a certain number of decimals
 */
fun Float.round(decimals: Int): Float {
    // multiplier ends as 10 raised to decimals; zero or negative decimals run the loop zero times,
    // which leaves 1, so the value is rounded to a whole number.
    var multiplier = 1.0f
    repeat(decimals) { multiplier *= 10 }
    // Scales up, rounds to the nearest integer, then scales back: 3.14159f with 2 decimals becomes
    // 314.159, then 314, then 3.14. kotlin.math.round sends exact halves to the even neighbour, so
    // 0.125f with 2 decimals gives 12.5, then 12, then 0.12. The result is still a Float, so 3.14
    // is only the nearest representable value.
    return kotlin.math.round(this * multiplier) / multiplier
}

/**
 * Capitalize a string's first found letter
 * ie: ab-cd -> Ab-cd
 */
fun String.capitalizeFirstFoundLetter(): String {
    // Finds the position of the first letter character in any script, skipping digits, punctuation
    // and spaces before it; for "12-ab" this is 3.
    val index = withIndex().indexOfFirst { it.value.isLetter() }
    // An empty string, or one with no letters, is returned unchanged.
    if (index < 0) return this
    // Rebuilds the string around the uppercased letter, so "12-ab" becomes "12-Ab"; every other
    // character is kept as is.
    return substring(0, index) +
            toCharArray()[index].uppercaseChar() +
            substring(index + 1, length)
}

/**
 * Save bitmap as an image in the app's cache dir
 * @param coroutineScope The CoroutineScope used to launch a coroutine for saving the bitmap
 * @param name The name of the image file
 * @param bitmap The image as a Bitmap
 */
fun Context.saveBitmap(coroutineScope: CoroutineScope, name: String, bitmap: Bitmap, result: (Uri) -> Unit) {
    // The work runs on the IO dispatcher, so result is invoked on that background thread and not
    // on the main thread; callers that update views from it must switch threads themselves.
    coroutineScope.launch(Dispatchers.IO) {
        // Files go into an images folder under the cache dir, and the FileProvider path
        // configuration must expose that folder for getUriForFile to succeed.
        val imagesFolder = File(cacheDir, "images")
        try {
            // mkdirs returns false when the folder already exists, and that result is ignored, so
            // repeated calls reuse the same folder.
            imagesFolder.mkdirs()
            // Reusing a name overwrites the earlier image, because FileOutputStream truncates an
            // existing file.
            val file = File(imagesFolder, "$name.png")
            FileOutputStream(file).use { stream ->
                // PNG is lossless, so the encoder ignores the quality argument of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                stream.close()
            }
            // The authority is the package name plus ".provider" and must match the provider
            // declared in the manifest; otherwise getUriForFile throws and the catch below handles
            // it.
            val uri: Uri = FileProvider.getUriForFile(this@saveBitmap, "$packageName.provider", file)
            // The bitmap is recycled only after result returns, so the caller's bitmap must not be
            // drawn or reused after this call completes.
            result(uri)
            bitmap.recycle()
        } catch (e: Exception) {
            // Any failure, from folder creation to the URI lookup, is only printed; result is not
            // called in that case and the bitmap is left unrecycled.
            e.printStackTrace()
        }
    }
}

/**
 * Return a list containing the permissions that were not granted
 */
fun Context.checkSelfPermissions(vararg permissions: String): List<String> {
    // Denied permissions are collected in the order they were passed; an empty list means every
    // one was granted, and a permission passed twice appears twice if it is denied.
    val refusedPermissions = mutableListOf<String>()
    permissions.forEach {
        // Only PERMISSION_GRANTED counts as granted; any other result puts the permission in the
        // refused list.
        if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
            refusedPermissions.add(it)
        }
    }
    return refusedPermissions
}

/**
 * A null receiver, for example a view not yet inflated or already released, makes the call do
 * nothing.
 */
fun View?.successFeedback(message: String) {
    this?.apply {
        val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        // Raises the Snackbar text line limit to 5 so that longer messages are not cut short.
        val textView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 5
        // The success, error and info helpers differ only in this fixed tint and, for one error
        // overload, the optional confirmation action.
        snackbar.setBackgroundTint(Color.parseColor("#0DBF6D"))
        snackbar.show()
    }
}

/**
 * Same flow as successFeedback, using the error tint and LENGTH_LONG.
 */
fun View?.errorFeedback(message: String) {
    this?.apply {
        val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        val textView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 5
        snackbar.setBackgroundTint(Color.parseColor("#E83954"))
        snackbar.show()
    }
}

/**
 * Info variant with its own tint; it also ignores a null receiver.
 */
fun View?.infoFeedback(message: String) {
    this?.apply {
        val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        val textView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 5
        snackbar.setBackgroundTint(Color.parseColor("#7C7E8B"))
        snackbar.show()
    }
}


/**
 * Resource-id overload; Snackbar resolves messageRes from the view's context.
 */
fun View?.successFeedback(@StringRes messageRes: Int) {
    this?.apply {
        val snackbar = Snackbar.make(this, messageRes, Snackbar.LENGTH_LONG)
        val textView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 5
        snackbar.setBackgroundTint(Color.parseColor("#0DBF6D"))
        snackbar.show()
    }
}

/**
 * With requestAcceptance the Snackbar stays until its action is tapped, and acceptanceAction runs
 * only from that tap; without it the message closes by itself and acceptanceAction is never
 * called.
 */
fun View?.errorFeedback(@StringRes messageRes: Int, requestAcceptance: Boolean = false, acceptanceAction: () -> Unit = {}) {
    this?.apply {
        // LENGTH_INDEFINITE keeps the message on screen until the action or another Snackbar
        // dismisses it.
        val snackbar = Snackbar.make(this, messageRes, if (requestAcceptance) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
        if (requestAcceptance) {
            snackbar.setAction(R.string.im_ok) {
                // The callback runs before the dismissal, so it executes while the Snackbar is
                // still showing.
                acceptanceAction()
                snackbar.dismiss()
            }
        }
        val textView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 5
        snackbar.setBackgroundTint(Color.parseColor("#E83954"))
        snackbar.show()
    }
}

/**
 * Resource-id info variant with the same 5-line text limit and tint as the String overload.
 */
fun View?.infoFeedback(@StringRes messageRes: Int) {
    this?.apply {
        val snackbar = Snackbar.make(this, messageRes, Snackbar.LENGTH_LONG)
        val textView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 5
        snackbar.setBackgroundTint(Color.parseColor("#7C7E8B"))
        snackbar.show()
    }
}

/**
 * Utils function to retrieve a view by its coordinates
 */
fun ViewGroup.getViewByCoordinates(x: Float, y: Float) : View? {
    // Walks the children from last to first because later children draw over earlier ones, so the
    // topmost child under the point is returned.
    for (child in (childCount - 1 downTo 0).map { getChildAt(it) }) {
        val visibleThings = Rect()
        // getHitRect gives the child's bounds in this ViewGroup's coordinates, so x and y must be
        // relative to this parent and not to the screen.
        child.getHitRect(visibleThings)
        // The coordinates are truncated toward zero; only direct children are tested, never their
        // descendants.
        if (visibleThings.contains(x.toInt(), y.toInt())) {
            return child
        }
    }
    // Null when no child covers the point, including when the group has no children.
    return null
}

fun Fragment?.mainThread(c: () -> Unit) {
    // Does nothing when the fragment is null or not attached to an activity; runOnUiThread runs c
    // at once if already on the UI thread and posts it otherwise.
    this?.activity?.runOnUiThread(c)
}

// Runs act immediately if the view is visible, then checks every second until the view is visible and act evaluates to true.
fun View.onEnterScreen(act: () -> Boolean) {
    // Posting moves the first check onto the view's message queue, so layout work queued before it
    // can finish first.
    this.post {
        // Immediate attempt; its Boolean result is not used, so the polling below is started in
        // every case.
        if(this.visibleOnScreen()) {
            act()
        }
        val periodChecker: Runnable = object : Runnable {
            override fun run() {
                // && short-circuits, so act is evaluated only while the view is visible; polling
                // stops the first time act returns true while the view is visible.
                val conditionPlusVisibility = this@onEnterScreen.visibleOnScreen() && act()
                if (!conditionPlusVisibility) {
                    // Reposts itself every 1000 ms with no limit, so the loop ends only when act
                    // returns true while visible.
                    this@onEnterScreen.postDelayed(this, 1_000)
                }
            }
        }
        this.postDelayed(periodChecker, 1_000)
    }
}

// Runs act immediately if the view is not visible, then checks every second until the view is off screen and act evaluates to true.
fun View.onLeaveScreen(act: () -> Boolean) {
    // Mirrors onEnterScreen with the visibility test inverted: act is tried once right away if the
    // view is already off screen.
    this.post {
        if (!this.visibleOnScreen()) {
            act()
        }
        val periodChecker: Runnable = object : Runnable {
            override fun run() {
                // act runs only while the view is not visible, and returning true then ends the
                // one-second polling.
                val conditionPlusVisibility = !this@onLeaveScreen.visibleOnScreen() && act()
                if (!conditionPlusVisibility) {
                    this@onLeaveScreen.postDelayed(this, 1_000)
                }
            }
        }
        this.postDelayed(periodChecker, 1_000)
    }
}

fun Context?.isDeviceHighEnd(): Boolean {
    // as? yields null instead of throwing, both for a null context and when the service is not an
    // ActivityManager.
    val am: ActivityManager? = this?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

    // All three checks must pass: not a low-RAM device, at least 4 processors, and a per-app heap
    // class of 128 MB or more. For example, 8 cores with memoryClass 256 returns true, while 8
    // cores with 96 returns false; a missing ActivityManager returns false.
    return am?.let {
        !am.isLowRamDevice &&
                Runtime.getRuntime().availableProcessors() >= 4 &&
                am.memoryClass >= 128
    } ?: false
}

/**
 * Returns null without doing anything when the activity is null; otherwise both review steps are
 * asynchronous and the callbacks run later.
 */
fun Activity?.launchReview(
    success: () -> Unit = {},
    failure: () -> Unit = {}
) = this?.let { activity ->
    val manager = ReviewManagerFactory.create(activity)
    // The first step fetches a ReviewInfo, and launchReviewFlow needs that result, so the flow
    // cannot start before this request completes.
    manager.requestReviewFlow().addOnCompleteListener { req ->
        if (req.isSuccessful) {
            val flow = manager.launchReviewFlow(activity, req.result)
            // success fires when the launch task completes, without checking isSuccessful, so it
            // does not tell whether a review was shown or submitted; failure runs only when the
            // first request fails.
            flow.addOnCompleteListener { success() }
        } else { failure() }
    }
}

/**
 * Use this function to extract a private variable from any object, if you really have to
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.getPrivateField(name: String) : T {
    // getDeclaredField searches only the object's own runtime class, not its superclasses, and
    // throws NoSuchFieldException when the name is absent.
    val field = this::class.java.getDeclaredField(name)
    // Turns off Java access checks on this field so that a private value can be read.
    field.isAccessible = true
    // The cast to T is unchecked, so a wrong T is only detected where the value is used, as a
    // ClassCastException.
    return field.get(this) as T
}

/**
 * Shows one of nine fetus drawables, chosen by month and by twins, loaded into this ImageView
 * through Glide.
 */
fun ImageView.setupFetusSizeByMonth(month: Int, twins: Boolean) {
    // month is clamped to 1..9 and turned into a zero-based index: month 0 gives index 0, month 4
    // gives 3 and month 12 gives 8.
    val imageRef: Any = (
            if (twins) listOf(
                R.drawable.dw_twins_01,
                R.drawable.dw_twins_02,
                R.drawable.dw_twins_03,
                R.drawable.dw_twins_04,
                R.drawable.dw_twins_05,
                R.drawable.dw_twins_06,
                R.drawable.dw_twins_07,
                R.drawable.dw_twins_08,
                R.drawable.dw_twins_09
            )
            else listOf(
                R.drawable.dw_single_01,
                R.drawable.dw_single_02,
                R.drawable.dw_single_03,
                R.drawable.dw_single_04,
                R.drawable.dw_single_05,
                R.drawable.dw_single_06,
                R.drawable.dw_single_07,
                R.drawable.dw_single_08,
                R.drawable.dw_single_09
            )
            )[month.coerceIn(1, 9) - 1]

    // getActivity finds the activity hosting the view's context; if there is none, or it is
    // finishing or destroyed, nothing is loaded, because Glide.with rejects a destroyed activity.
    getActivity(context)?.let { activity ->
        if (!activity.isFinishing && !activity.isDestroyed) {
           activity.runOnUiThread {
               // Keeps CENTER_CROP if it is already set; any other scale type is replaced with
               // CENTER_INSIDE.
               scaleType = if (scaleType == ImageView.ScaleType.CENTER_CROP) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE
               // Glide's load overloads are chosen at compile time, so the Any value is narrowed
               // to a concrete type first; the drawable ids in the lists go through the Int
               // branch.
               val requestBuilder = when (imageRef) {
                   is Drawable -> Glide.with(this).load(imageRef)
                   is Bitmap -> Glide.with(this).load(imageRef)
                   is Uri -> Glide.with(this).load(imageRef)
                   is File -> Glide.with(this).load(imageRef)
                   is String -> Glide.with(this).load(imageRef)
                   is Int -> Glide.with(this).load(imageRef)
                   else -> null
               }
               requestBuilder?.let {
                   // into is posted so that it runs on the view's queue after any pending layout.
                   post { requestBuilder.into(this) }
               }
           }
        }
    }
}

/**
 * Uses the same month clamping as setupFetusSizeByMonth but returns the icon drawable id instead
 * of loading it; month 10 gives the ninth icon.
 */
fun getFetusSizeImage(month: Int, twins: Boolean) = (
        if (twins) listOf(
            R.drawable.ic_pregnancy_twins_01,
            R.drawable.ic_pregnancy_twins_02,
            R.drawable.ic_pregnancy_twins_03,
            R.drawable.ic_pregnancy_twins_04,
            R.drawable.ic_pregnancy_twins_05,
            R.drawable.ic_pregnancy_twins_06,
            R.drawable.ic_pregnancy_twins_07,
            R.drawable.ic_pregnancy_twins_08,
            R.drawable.ic_pregnancy_twins_09
        )
        else listOf(
            R.drawable.ic_pregnancy_single_01,
            R.drawable.ic_pregnancy_single_02,
            R.drawable.ic_pregnancy_single_03,
            R.drawable.ic_pregnancy_single_04,
            R.drawable.ic_pregnancy_single_05,
            R.drawable.ic_pregnancy_single_06,
            R.drawable.ic_pregnancy_single_07,
            R.drawable.ic_pregnancy_single_08,
            R.drawable.ic_pregnancy_single_09
        )
        )[month.coerceIn(1, 9) - 1]

fun TextView.underline() {
    // The current text is interpolated as a plain string, so any styling spans it had are replaced
    // by the parsed underline markup.
    text = HtmlCompat.fromHtml("<p><u>$text</u></p>", HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Returns null for NoCategory so callers can leave out the icon; every other category maps to a
 * design-system drawable.
 */
fun QnaCategory.getCategoryIcon(): Int? {
    return when(this) {
        QnaCategory.AllCategories -> com.imamma.design_system.R.drawable.ic_all_category_community_v2
        QnaCategory.Pregnancy -> com.imamma.design_system.R.drawable.ic_question_pregnancy
        QnaCategory.Fertility -> com.imamma.design_system.R.drawable.ic_question_fertility
        QnaCategory.PostPartum -> com.imamma.design_system.R.drawable.ic_question_postpartum
        QnaCategory.Baby -> com.imamma.design_system.R.drawable.ic_question_baby
        QnaCategory.Parents -> com.imamma.design_system.R.drawable.ic_question_parents
        QnaCategory.Other -> com.imamma.design_system.R.drawable.ic_question_other
        QnaCategory.NoCategory -> null
    }
}

/**
 * Exhaustive mapping to the display name of each category; Baby uses im_pregnancy_child.
 */
fun QnaCategory.getCategoryName(): Int {
    return when(this) {
        QnaCategory.AllCategories -> com.imamma.design_system.R.string.im_community_v2_all_categories
        QnaCategory.Pregnancy -> com.imamma.design_system.R.string.im_community_pregnancy
        QnaCategory.Fertility -> com.imamma.design_system.R.string.im_community_fertility
        QnaCategory.PostPartum -> com.imamma.design_system.R.string.im_community_post_partum
        QnaCategory.Baby -> com.imamma.design_system.R.string.im_pregnancy_child
        QnaCategory.Parents -> com.imamma.design_system.R.string.im_community_v2_parents
        QnaCategory.Other -> com.imamma.design_system.R.string.im_community_v2_other
        QnaCategory.NoCategory -> com.imamma.design_system.R.string.im_community_v2_no_category
    }
}

/**
 * Returns a color resource id rather than a color int, so callers still have to resolve it;
 * NoCategory maps to the platform transparent color.
 */
fun QnaCategory.getCategoryColor(): Int {
    return when(this) {
        QnaCategory.AllCategories -> com.imamma.design_system.R.color.white
        QnaCategory.Pregnancy -> com.imamma.design_system.R.color.pregnancy
        QnaCategory.Fertility -> com.imamma.design_system.R.color.fertility
        QnaCategory.PostPartum -> com.imamma.design_system.R.color.postpartum
        QnaCategory.Baby -> com.imamma.design_system.R.color.baby
        QnaCategory.Parents -> com.imamma.design_system.R.color.parents
        QnaCategory.Other -> com.imamma.design_system.R.color.other
        QnaCategory.NoCategory -> android.R.color.transparent
    }
}

/**
 * Resolves the resource to an actual color int; passing null as the theme means theme attributes
 * inside the color resources are not applied. WARNING uses the feedback_info color.
 */
@ColorInt
fun TopBarFeedbackType.colorForFeedbackType(resources: Resources): Int = when(this) {
    TopBarFeedbackType.WARNING -> resources.getColor(R.color.feedback_info, null)
    TopBarFeedbackType.SUCCESS -> resources.getColor(R.color.feedback_success, null)
    TopBarFeedbackType.ERROR -> resources.getColor(R.color.feedback_error, null)
}

/* ******************************************************************************************* */
//                                      QUESTION DETAIL EXTENSIONS
/* ******************************************************************************************* */
fun QnaOrder.getTitle(): Int = when(this) {
    // Gives the heading text for each ordering; getName below gives a separate label for the same
    // order.
    QnaOrder.Popular -> R.string.im_question_detail_order_title_popular
    QnaOrder.Recent -> R.string.im_question_detail_order_title_recent
}

fun QnaOrder.getName(): Int = when(this) {
    QnaOrder.Popular -> R.string.im_question_detail_order_popular
    QnaOrder.Recent -> R.string.im_question_detail_order_recent
}

/**
 * Unwraps the attachment into a value an image loader can take: the url for Url, the raw bytes for
 * ByteArray, and null for None so that no image is requested.
 */
fun ImageAttachment.Image.getImage(): Any? {
    return when(this) {
        is ImageAttachment.Image.Url -> this.url
        ImageAttachment.Image.None -> null
        is ImageAttachment.Image.ByteArray -> this.imageByteArray
    }
}

/**
 * Exhaustive mapping from each question-detail message to its string, covering the in-progress,
 * completed and failed states of deletions as well as the upload, ordering, connection and report
 * messages.
 */
fun QnaDetailView.MessageType.getMessage(): Int = when(this) {
    QnaDetailView.MessageType.DeleteQuestionInProgress -> R.string.im_question_detail_msg_delete_question_in_progress
    QnaDetailView.MessageType.DeleteAnswerInProgress -> R.string.im_question_detail_msg_delete_answer_in_progress
    QnaDetailView.MessageType.DeleteAnswerCompleted -> R.string.im_question_detail_msg_delete_answer_completed
    QnaDetailView.MessageType.DeleteQuestionCompleted -> R.string.im_question_detail_msg_delete_question_completed
    QnaDetailView.MessageType.DeleteQuestionFailed -> R.string.im_question_detail_msg_delete_question_failed
    QnaDetailView.MessageType.DeleteAnswerFailed -> R.string.im_question_detail_msg_delete_answer_failed
    QnaDetailView.MessageType.SetOrderingFailed -> R.string.im_question_detail_msg_set_ordering_failed
    QnaDetailView.MessageType.NoConnection -> R.string.im_question_detail_msg_no_connection
    QnaDetailView.MessageType.UploadCompleted -> R.string.im_question_detail_msg_upload_completed
    QnaDetailView.MessageType.UploadFailed -> R.string.im_question_detail_msg_upload_failed
    QnaDetailView.MessageType.Reported -> R.string.im_question_detail_msg_reported
}

/* ******************************************************************************************* */
//                                          COMMUNITY V2
/* ******************************************************************************************* */
fun MainChatView.FilterType.getFilterName(): Int = when(this) {
    MainChatView.FilterType.Pregnancy -> com.imamma.design_system.R.string.im_community_pregnancy
    MainChatView.FilterType.Fertility -> com.imamma.design_system.R.string.im_community_fertility
    MainChatView.FilterType.PostPartum -> com.imamma.design_system.R.string.im_community_post_partum
    // Baby uses im_community_bimbo as its filter label.
    MainChatView.FilterType.Baby -> com.imamma.design_system.R.string.im_community_bimbo
}

/**
 * Fertility and PostPartum return 0, which is never a valid resource id, so callers must check for
 * 0 before resolving the title.
 */
fun MainChatView.FilterType.getChatListTitle(): Int {
    return when(this) {
        MainChatView.FilterType.Pregnancy -> com.imamma.design_system.R.string.im_community_chat_rooms_by_month
        // 0 means these filters have no chat-list title.
        MainChatView.FilterType.Fertility -> 0
        MainChatView.FilterType.PostPartum -> 0
        MainChatView.FilterType.Baby -> com.imamma.design_system.R.string.im_community_chat_rooms_baby
    }
}

fun MainChatView.TitleType.getGroupTitle(): Int {
    return when(this) {
        MainChatView.TitleType.PregnancyForYou -> R.string.im_community_chat_group_for_you
        MainChatView.TitleType.BabyForYou -> R.string.im_community_chat_group_for_you_baby
        MainChatView.TitleType.Thematic -> R.string.im_community_chat_group_thematic
    }
}

/**
 * Label for the show-more button, chosen by section.
 */
fun MainChatView.ButtonType.getName(): Int {
    return when(this) {
        MainChatView.ButtonType.Pregnancy -> com.imamma.design_system.R.string.im_chatroom_show_more
        MainChatView.ButtonType.Baby -> com.imamma.design_system.R.string.im_chatroom_show_more_baby
    }
}

/* ******************************************************************************************* */
//                                          QUESTION EDITOR
/* ******************************************************************************************* */
fun QuestionEditorView.ScreenType.button(): Int = when(this) {
    // New screens use the publish label and Edit screens use the save label for the main button.
    QuestionEditorView.ScreenType.New -> R.string.im_question_editor_button_publish
    QuestionEditorView.ScreenType.Edit -> R.string.im_question_editor_button_save
}

/* ******************************************************************************************* */
//                                          COMPOSE
/* ******************************************************************************************* */

fun KeyboardOptions.Companion.PersonalName(): KeyboardOptions {
    // Starts from Default and overrides only capitalization and keyboard type, so other Default
    // settings such as the IME action stay as they are.
    return Default.copy(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text
    )
}

/**
 * Numeric keyboard type; all other Default options are unchanged.
 */
fun KeyboardOptions.Companion.FloatNumber(): KeyboardOptions {
    return Default.copy(
        keyboardType = KeyboardType.Number
    )
}

fun KeyboardOptions.Companion.Password(): KeyboardOptions {
    return Default.copy(keyboardType = KeyboardType.Password)
}

fun KeyboardOptions.Companion.Email(): KeyboardOptions {
    return Default.copy(keyboardType = KeyboardType.Email)
}


/* ******************************************************************************************* */
//                                           ONBOARDING
/* ******************************************************************************************* */


@StringRes
fun UserStatusSummaryWalkthrough.FertilityPhase.getCurrentPhase() : Int {
    // Maps each fertility phase to its onboarding label; Ovulation uses the ovulatory string and
    // Unknown has its own text.
    return when (this) {
        UserStatusSummaryWalkthrough.FertilityPhase.Delay -> R.string.im_onboarding_fertility_delay
        UserStatusSummaryWalkthrough.FertilityPhase.Menstrual -> R.string.im_onboarding_fertility_menstrual
        UserStatusSummaryWalkthrough.FertilityPhase.Luteal -> R.string.im_onboarding_fertility_luteal
        UserStatusSummaryWalkthrough.FertilityPhase.Follicular -> R.string.im_onboarding_fertility_follicular
        UserStatusSummaryWalkthrough.FertilityPhase.Ovulation -> R.string.im_onboarding_fertility_ovulatory
        UserStatusSummaryWalkthrough.FertilityPhase.Unknown -> R.string.im_onboarding_fertility_unknown
    }
}


/* ******************************************************************************************* */
//                                           REGISTRATION
/* ******************************************************************************************* */

@StringRes
fun RegistrationValidationError.stringRes(): Int {
    // Exhaustive, so a new RegistrationValidationError breaks compilation until it is mapped;
    // password and confirm-password errors have parallel strings.
    return when (this) {
        RegistrationValidationError.NameEmpty -> R.string.im_registration_v2_name_empty
        RegistrationValidationError.NameInvalidCharacters -> R.string.im_registration_v2_name_invalid
        RegistrationValidationError.SurnameEmpty -> R.string.im_registration_v2_surname_empty
        RegistrationValidationError.SurnameInvalidCharacters -> R.string.im_registration_v2_surname_invalid
        RegistrationValidationError.BirthDateEmpty -> R.string.im_registration_v2_dob_empty
        RegistrationValidationError.BirthDateInTheFuture -> R.string.im_registration_v2_dob_in_future
        RegistrationValidationError.BirthdateDateUnder18 -> R.string.im_registration_v2_dob_under_18
        RegistrationValidationError.BirthDateTooOld -> R.string.im_registration_v2_dob_too_old
        RegistrationValidationError.GenderEmpty -> R.string.im_registration_v2_gender_empty
        RegistrationValidationError.PhoneNumberInvalidCharacters -> R.string.im_registration_v2_phone_number_invalid
        RegistrationValidationError.PhoneNumberAlreadyExistsOnServer -> R.string.im_registration_v2_phone_number_exists
        RegistrationValidationError.WrongOtp -> R.string.im_registration_v2_otp_wrong
        RegistrationValidationError.Unknown -> R.string.im_registration_v2_unknown
        RegistrationValidationError.UsernameEmpty -> R.string.im_registration_v2_username_empty
        RegistrationValidationError.UsernameTooShort -> R.string.im_registration_v2_username_too_short
        RegistrationValidationError.UsernameTooLong -> R.string.im_registration_v2_username_too_long
        RegistrationValidationError.UsernameInvalidCharacters -> R.string.im_registration_v2_username_invalid_characters
        RegistrationValidationError.EmailEmpty -> R.string.im_registration_v2_email_empty
        RegistrationValidationError.EmailInvalidFormat -> R.string.im_registration_v2_email_invalid_format
        RegistrationValidationError.EmailAlreadyRegistered -> R.string.im_registration_v2_email_already_registered
        RegistrationValidationError.PasswordEmpty -> R.string.im_registration_v2_password_empty
        RegistrationValidationError.PasswordTooShort -> R.string.im_registration_v2_password_too_short
        RegistrationValidationError.PasswordMissingOneLowercaseLetter -> R.string.im_registration_v2_password_missing_one_lowercase_letter
        RegistrationValidationError.PasswordMissingOneUppercaseLetter -> R.string.im_registration_v2_password_missing_one_uppercase_letter
        RegistrationValidationError.PasswordMissingOneNumber -> R.string.im_registration_v2_password_missing_one_number
        RegistrationValidationError.PasswordInvalidCharacters -> R.string.im_registration_v2_password_invalid_characters
        RegistrationValidationError.ConfirmPasswordEmpty -> R.string.im_registration_v2_confirm_password_empty
        RegistrationValidationError.ConfirmPasswordTooShort -> R.string.im_registration_v2_confirm_password_too_short
        RegistrationValidationError.ConfirmPasswordMissingOneLowercaseLetter -> R.string.im_registration_v2_confirm_password_missing_one_lowercase_letter
        RegistrationValidationError.ConfirmPasswordMissingOneUppercaseLetter -> R.string.im_registration_v2_confirm_password_missing_one_uppercase_letter
        RegistrationValidationError.ConfirmPasswordMissingOneNumber -> R.string.im_registration_v2_confirm_password_missing_one_number
        RegistrationValidationError.ConfirmPasswordInvalidCharacters -> R.string.im_registration_v2_confirm_password_invalid_characters
        RegistrationValidationError.PasswordsDoNotMatch -> R.string.im_registration_v2_passwords_do_not_match
        RegistrationValidationError.StateEmpty -> R.string.im_registration_v2_state_empty
        // From here on, the state, phone, city and missing-info errors all share the generic
        // unknown message.
        RegistrationValidationError.StateInvalid -> R.string.im_registration_v2_unknown
        RegistrationValidationError.PhoneNumberEmpty -> R.string.im_registration_v2_unknown
        RegistrationValidationError.CityEmpty -> R.string.im_registration_v2_unknown
        RegistrationValidationError.CityInvalid -> R.string.im_registration_v2_unknown
        RegistrationValidationError.PersonalInfoNotFound -> R.string.im_registration_v2_unknown
        RegistrationValidationError.AccessInfoNotFound -> R.string.im_registration_v2_unknown
        RegistrationValidationError.ContactInfoNotFound -> R.string.im_registration_v2_unknown
        RegistrationValidationError.PrivacyInfoNotFound -> R.string.im_registration_v2_unknown
        RegistrationValidationError.ConfirmSmsIdNotFound -> R.string.im_registration_v2_unknown
    }
}

fun ObError.validationError(): RegistrationValidationError {
    // Maps phone-number validation errors; the branches are tested from top to bottom and the
    // first match wins.
    return when {
        // A server error and an invalid number both appear to the user as invalid phone
        // characters.
        this is ValidateNumberServerError || this is ValidateNumberInvalidNumber -> RegistrationValidationError.PhoneNumberInvalidCharacters
        this is ValidateNumberNumberAlreadyPresent -> RegistrationValidationError.PhoneNumberAlreadyExistsOnServer
        else -> RegistrationValidationError.Unknown
    }
}

fun ObError.toRegistrationValidationError(): RegistrationValidationError {
    // Turns server-side registration errors into form errors; types without a field-specific
    // message map to Unknown, and so does any other ObError through else.
    return when {
        this is RegistrationServerError -> RegistrationValidationError.Unknown
        this is RegistrationMissingEmail -> RegistrationValidationError.EmailEmpty
        this is RegistrationInvalidEmail -> RegistrationValidationError.EmailInvalidFormat
        this is RegistrationEmailAlreadyPresent -> RegistrationValidationError.EmailAlreadyRegistered
        this is RegistrationMissingName -> RegistrationValidationError.NameEmpty
        this is RegistrationMissingSurname -> RegistrationValidationError.SurnameEmpty
        this is RegistrationMissingPassword -> RegistrationValidationError.PasswordEmpty
        this is RegistrationPasswordTooShort -> RegistrationValidationError.PasswordTooShort
        this is RegistrationInvalidPassword -> RegistrationValidationError.PasswordInvalidCharacters
        this is RegistrationMissingUsername -> RegistrationValidationError.UsernameEmpty
        this is RegistrationUsernameTooShort -> RegistrationValidationError.UsernameTooShort
        this is RegistrationUsernameTooLong -> RegistrationValidationError.UsernameTooLong
        this is RegistrationInvalidUsername -> RegistrationValidationError.UsernameInvalidCharacters
        this is RegistrationMissingBirthdate -> RegistrationValidationError.BirthDateEmpty
        // Birthdate, picture and language errors have no dedicated form error and fall back to
        // Unknown.
        this is RegistrationBirthdateNotInteger -> RegistrationValidationError.Unknown
        this is RegistrationPasswordsDoNotMatch -> RegistrationValidationError.PasswordsDoNotMatch
        this is RegistrationMissingConfirmPassword -> RegistrationValidationError.ConfirmPasswordEmpty
        this is RegistrationPictureNotAFile -> RegistrationValidationError.Unknown
        this is RegistrationMissingLanguage -> RegistrationValidationError.Unknown
        this is RegistrationInvalidLanguage -> RegistrationValidationError.Unknown
        else -> RegistrationValidationError.Unknown
    }
}


/* ******************************************************************************************* */
//                                         BUBLE IB ID
/* ******************************************************************************************* */
fun BottomSheetBehavior<*>.show() {
    // Sets the state directly; BottomSheetBehavior animates to the expanded position once the
    // sheet has been laid out.
    state = BottomSheetBehavior.STATE_EXPANDED
}

fun BottomSheetBehavior<*>.collapse(context: BaseToolActivity? = null) {
    // The keyboard is hidden first only when an activity is passed; with null, only the state
    // changes.
    context?.hideKeyboard()
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.toggle(context: BaseToolActivity? = null) {
    // Only a sheet that is exactly COLLAPSED expands; expanded, half-expanded, dragging, settling
    // and hidden sheets all go to collapse.
    if (state == BottomSheetBehavior.STATE_COLLAPSED) show()
    else collapse(context)
}

fun Button.enable() {
    isEnabled = true
}

fun Button.disable() {
    isEnabled = false
}

/* ******************************************************************************************* */
//                                             IMAGES
/* ******************************************************************************************* */

/**
 * Resizes the [Bitmap] to fit into a square with the given size (side).
 * @param size Side of the square the [Bitmap] needs to fit in.
 */
internal fun Bitmap.scaleToFit(size: Int): Bitmap {
    // Scales so that the longer side equals size and the shorter side keeps the aspect ratio: a
    // 400x200 bitmap with size 100 becomes 100x50, and a 300x600 one becomes 50x100.
    val h: Int = this.height
    val w: Int = this.width
    // The float ratio is truncated by toInt; a square bitmap takes the else branch and becomes
    // size by size, and the true flag turns on bilinear filtering.
    return if (h > w) Bitmap.createScaledBitmap(this,
            (w.toFloat() / h * size).toInt().coerceAtLeast(1), size, true)
    else Bitmap.createScaledBitmap(this,
            size, (h.toFloat() / w * size).toInt().coerceAtLeast(1), true)
}

/**
 * Checks if the [Bitmap] is larger than a square with the given side.
 * @param size Side of the square to compare.
 * @return True if the [Bitmap] is larger than the square, false otherwise.
 */
internal fun Bitmap.isLargerThan(size: Int): Boolean {
    // True when either side exceeds size; a side equal to size does not count, so 100x100 with
    // size 100 returns false.
    return this.width > size || this.height > size
}

/* ******************************************************************************************* */
//                                             VISIBILITY
/* ******************************************************************************************* */
/**
 * Sets this [View]'s visibility to GONE.
 */
fun View.gone() {
    // GONE also removes the view from layout, while invisible below keeps its space.
    visibility = View.GONE
}

/**
 * Sets this [View]'s visibility to INVISIBLE.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Sets this [View]'s visibility to VISIBLE.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/* ******************************************************************************************* */
//                                              UTILS
/* ******************************************************************************************* */
/**
 * Return an array that includes the splitted components of duration: HH, MM, SS.
 */
fun Long.getDurationComponents() : Array<Int> {
    // The receiver is a number of seconds, and hours are not wrapped at 24; 3725 gives h = 1.
    val h = (this / 3600).toInt()
    // For 3725, the remaining 125 seconds give 2 minutes.
    val m = ((this - h * 3600) / 60).toInt()
    // The leftover 5 seconds make 3725 into [1, 2, 5]. Negative input gives negative parts through
    // truncation: -61 gives [0, -1, -1].
    val s = ((this - h * 3600) - m * 60).toInt()
    return arrayOf(h, m, s)
}

/* ******************************************************************************************* */
//                                            IBIDENT
/* ******************************************************************************************* */
/**
 * Returns the tooth name.
 */
fun ToothType.getToothName(context: Context) : String = context.getString(Constants.TEETH_NAMES[this.ordinal])

/**
 * Returns the age information given its [position] and its [ToothArchType].
 */
fun ToothArchType.getAgeInformation(position: ToothType, context: Context) : String {
    // Only SuperiorArch reads the upper ages table, and any other arch reads TEETH_INF_AGES. Both
    // are indexed by the tooth's ordinal, so the table order must follow the ToothType declaration
    // order.
    return if (this == ToothArchType.SuperiorArch)
        // The resolved age string is inserted as the format argument of ToothInformation_Prefix.
        context
            .getString(com.norleria.ibidentalarch.R.string.ToothInformation_Prefix, context.getString(Constants.TEETH_SUP_AGES[position.ordinal]))
    else
        context
            .getString(com.norleria.ibidentalarch.R.string.ToothInformation_Prefix, context.getString(Constants.TEETH_INF_AGES[position.ordinal]))
}

fun Tooth.getAddedAt() : String {
    // Formats dateTime with the given day, full month name and year pattern through the business
    // format helper.
    return dateTime.format("dd MMMM yyyy")
}

/* ******************************************************************************************* */
//                                              CIRCLE
/* ******************************************************************************************* */

fun BaseTool.getInstrument(): Instrument {
    // Creates a new instrument on each call; Height and Weight share the growth instrument, and
    // any unlisted tool type falls back to InstrumentBath.
    return when (this) {
        is Bath -> InstrumentBath()
        is Biberon -> InstrumentBottle()
        is Breastfeeding -> InstrumentBreastfeeding()
        is Breastpump -> InstrumentBreastPump()
        is Meal -> InstrumentFood()
        is Sleep -> InstrumentSleep()
        is Height -> InstrumentGrowth()
        is Weight -> InstrumentGrowth()

        is Diaper -> InstrumentNappy()

        is Tooth -> InstrumentTeeth()

        else -> InstrumentBath()
    }
}

/**
 * Paused means there is no last running time and the timer is not pending; a pending timer, or one
 * with a running time, is not paused.
 */
fun Timeable.isPaused(): Boolean = lastRunningDateTime == null && !pending

/**
 * A null tooth, or one whose localID is 0, counts as not stored; any other id counts as stored.
 */
fun isDbToothOnDatabase(tooth: Tooth?): Boolean = if (tooth != null) tooth.localID != 0L else false

/* ******************************************************************************************* */
//                                          BABY TEXTS
/* ******************************************************************************************* */
@StringRes
fun TimeInfo.time(): Int {
    // Chooses the unit label from timeType only; no other TimeInfo field is read.
    return when (timeType) {
        TimeType.Week -> R.string.im_baby_week
        TimeType.Month -> R.string.im_baby_month
    }
}

@StringRes
fun Title.title() : Int {
    return when (this) {
        Title.Advice -> R.string.im_baby_advices
        Title.Parents -> R.string.im_baby_parents
        Title.Activities -> R.string.im_baby_activities
        Title.Baby -> R.string.im_baby_baby
    }
}

/**
 * then appends to the existing modifier chain, and drawBehind paints the gradient beneath the
 * composable's own content.
 */
fun Modifier.gradientBackground(
        colors: List<androidx.compose.ui.graphics.Color>,
        angle: Float): Modifier = then(
        Modifier.drawBehind {
            // Converts degrees to radians, so 90 becomes PI/2.
            val angleRad = angle / 180f * PI
            // (x, y) is the unit direction of the gradient; 0 degrees points to the right.
            val x = cos(angleRad).toFloat()
            val y = sin(angleRad).toFloat()
            // Half the diagonal, so the point reached from the center along the direction lies on
            // or beyond the edges before clamping.
            val radius = sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
            // center is the DrawScope's center of the drawing area.
            val offset = center + Offset(x * radius, y * radius)
            // Clamps the end point into the bounds and flips y, because screen y grows downward,
            // so that positive angles turn counter-clockwise on screen.
            val end = Offset(
                    x = min(offset.x.coerceAtLeast(0f), size.width),
                    y = size.height - min(offset.y.coerceAtLeast(0f), size.height)
            )
            // start is end mirrored through the center. For angle 0, end is (w, h/2) and start is
            // (0, h/2), left to right; for angle 90, end is (w/2, 0) and start is (w/2, h), bottom
            // to top.
            val start = Offset(size.width, size.height) - end
            // The colors are spread evenly from start to end, and the rectangle covers the whole
            // drawing area.
            drawRect(brush = Brush.linearGradient(colors = colors, start = start, end = end), size = size)
        }
)
