/*
 * Builds and shows an Android alert dialog whose content view is a data-bound layout that is given
 * this object when it is constructed. Each setter stores a value and returns this, so calls chain.
 * The button setters also attach click listeners that run the stored callback and then dismiss the
 * dialog. The getters return the stored values. show() ends the chain by attaching the layout and
 * displaying the dialog, and the companion wraps a preset chain for an active baby timer.
 */
package com.norleria.ui.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.norleria.imamma.tools.models.business.Child
import com.norleria.ui.R
import com.norleria.ui.databinding.CustomAlertdialogBinding

class CustomAlert(private val context: Context) {

    /**
     * Inflated with no parent. Its root becomes the dialog's view only when show() runs.
     */
    private val mBinding: CustomAlertdialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_alertdialog, null, false)
    /**
     * Created up front with the custom dialog theme, but it stays hidden until show().
     */
    private val mAlertDialog: android.app.AlertDialog =
        android.app.AlertDialog.Builder(context, R.style.ThemeDialogCustom).create()
    private var mBaby: Child? = null
    /**
     * Holds the drawable resolved from a resource id. It stays null when no id is given.
     */
    private var mBabyTimerIndicator: Drawable? = null
    private var mTitle: String? = null
    private var mMessage: String? = null
    private var mPositiveButtonTitle: String? = null
    private var mPositiveButtonAction: (() -> Unit)? = null
    private var mNegativeButtonTitle: String? = null
    private var mNegativeButtonAction: (() -> Unit)? = null
    private var mIcon: Drawable? = null
    private var mIconSubtitle: String? = null
    /**
     * False by default, so the close button has no click listener unless setCloseable(true) is
     * called.
     */
    private var mCloseable: Boolean = false


    init {
        // Hands this instance to the binding before any setter runs.
        mBinding.setAlert(this)
    }

    /**
     * Baby
     */
    fun setBaby(baby: Child?): CustomAlert {
        mBaby = baby
        return this
    }

    /**
     * Baby's active timer
     */
    fun setBabyTimerIndicator(indicator: Int?): CustomAlert {
        // A null id stores null and clears any indicator set earlier.
        mBabyTimerIndicator = indicator?.let { ContextCompat.getDrawable(context, it) }
        return this
    }

    /**
     * Title
     */
    fun setTitle(title: String): CustomAlert {
        mTitle = title
        return this
    }

    /**
     * Message
     */
    fun setMessage(message: String): CustomAlert {
        mMessage = message
        return this
    }

    /**
     * Positive button
     */
    fun setPositiveButton(title: String, callback: (() -> Unit)?): CustomAlert {
        mPositiveButtonTitle = title
        mPositiveButtonAction = callback
        // The listener reads mPositiveButtonAction at click time, so a later call replaces both
        // the title and the callback. With a null callback the tap only dismisses the dialog.
        mBinding.buttonPositive.setOnClickListener {
            mPositiveButtonAction?.invoke()
            mAlertDialog.dismiss()
        }
        return this
    }

    /**
     * Negative button
     */
    fun setNegativeButton(title: String, callback: (() -> Unit)?): CustomAlert {
        mNegativeButtonTitle = title
        mNegativeButtonAction = callback
        // Same pattern as the positive button: the callback, if any, runs first, then the dialog
        // is dismissed.
        mBinding.buttonNegative.setOnClickListener {
            mNegativeButtonAction?.invoke()
            mAlertDialog.dismiss()
        }
        return this
    }

    /**
     * Title
     */
    fun setTitle(title: Int): CustomAlert {
        // The resource id is resolved right away with context.getString, and the text is stored
        // like the String overload does.
        mTitle = context.getString(title)
        return this
    }

    /**
     * Message
     */
    fun setMessage(message: Int): CustomAlert {
        mMessage = context.getString(message)
        return this
    }

    /**
     * Positive button
     */
    fun setPositiveButton(title: Int, callback: (() -> Unit)?): CustomAlert {
        // Resolves the id to text, then behaves exactly like the String overload of
        // setPositiveButton.
        mPositiveButtonTitle = context.getString(title)
        mPositiveButtonAction = callback
        mBinding.buttonPositive.setOnClickListener {
            mPositiveButtonAction?.invoke()
            mAlertDialog.dismiss()
        }
        return this
    }

    /**
     * Negative button
     */
    fun setNegativeButton(title: Int, callback: (() -> Unit)?): CustomAlert {
        mNegativeButtonTitle = context.getString(title)
        mNegativeButtonAction = callback
        mBinding.buttonNegative.setOnClickListener {
            mNegativeButtonAction?.invoke()
            mAlertDialog.dismiss()
        }
        return this
    }

    /**
     * Icon in alert
     */
    fun setIcon(drawable: Int): CustomAlert {
        mIcon = ContextCompat.getDrawable(context, drawable)
        return this
    }

    /**
     * Icon's subtitle
     */
    fun setIconSubtitle(iconSubtitle: String?): CustomAlert {
        mIconSubtitle = iconSubtitle
        return this
    }

    /**
     * Icon's subtitle
     */
    fun setIconSubtitle(iconSubtitle: Int?): CustomAlert {
        // A null id stores null and clears the subtitle.
        mIconSubtitle = iconSubtitle?.let { context.getString(it) }
        return this
    }

    /**
     * Closeable
     */
    fun setCloseable(closeable: Boolean): CustomAlert {
        mCloseable = closeable
        // Passing false removes any listener set earlier, so only the last call decides whether
        // the close button dismisses the dialog.
        if (closeable) {
            mBinding.closeImagebutton.setOnClickListener {
                mAlertDialog.dismiss()
            }
        } else {
            mBinding.closeImagebutton.setOnClickListener(null)
        }
        return this
    }

    /**
     * Alert dialog
     */
    fun show() {
        // The inflated root is attached only here, after the chained setters have run.
        mAlertDialog.setView(mBinding.root)
        mAlertDialog.show()
    }

    /**
     * Getters
     */
    fun getBaby(): Child? {
        return mBaby
    }

    fun getBabyTimerIndicator(): Drawable? {
        return mBabyTimerIndicator
    }

    fun getTitle(): String? {
        return mTitle
    }

    fun getMessage(): String? {
        return mMessage
    }

    fun getPositiveButtonTitle(): String? {
        return mPositiveButtonTitle
    }

    fun getNegativeButtonTitle(): String? {
        return mNegativeButtonTitle
    }

    fun getIcon(): Drawable? {
        return mIcon
    }

    fun getIconSubtitle(): String? {
        return mIconSubtitle
    }

    fun isCloseable(): Boolean {
        return mCloseable
    }

    companion object {
        /**
         * For example, showActiveTimerAlert(ctx, baby, id, cb) sets the baby and timer drawable
         * and takes the title, message and button text from the timer strings. It makes the alert
         * closeable and shows it. Tapping the button runs cb and then dismisses.
         */
        fun showActiveTimerAlert(context: Context, baby: Child?, timerIndicator: Int?, callback: (() -> Unit)?) {
            CustomAlert(context)
                .setBaby(baby)
                .setBabyTimerIndicator(timerIndicator)
                .setTitle(R.string.Timer_ActiveTimerTitle)
                .setMessage(R.string.Timer_ActiveTimerMessage)
                .setPositiveButton(R.string.Timer_ActiveTimerButton, callback)
                .setCloseable(true)
                .show()
        }
    }
}
