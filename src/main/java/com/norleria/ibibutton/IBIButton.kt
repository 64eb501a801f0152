/*
 * A FrameLayout custom button inflates a data-bound layout holding a card, a label and a left
 * icon, then feeds XML attributes and data-binding adapters into private properties whose setters
 * repaint the matching child views at once. Status picks one of three color sets for the card
 * background, the label and the icon tint. Type chooses the icon or hides it, and size sets the
 * height and the label size. Clicks reach the registered listener only while status is not
 * DISABLED.
 */
package com.norleria.ibibutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter

import com.norleria.ibibutton.databinding.IbibuttonMainLayoutBinding

class IBIButton(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Assigned first in init, before initAttributes, because every property setter below reaches
     * into these views.
     */
    private var mBinding: IbibuttonMainLayoutBinding

    companion object {
        enum class ButtonStyles {
            NORMAL, MEDIUM, MINI
        }

        enum class ButtonStatus {
            NORMAL, ACTIVE, DISABLED
        }

        enum class ButtonTypes {
            NONE, ADD, PLAY, PAUSE, STOP, SETTINGS
        }
    }

    /**
     * Initializers here store defaults without running the setters, so the views keep the layout's
     * own look until an attribute or call assigns a value.
     */
    private var mText: String = context.getString(R.string.Placeholder)
        set(value) {
            field = value
            updateButtonText()
        }

    /**
     * Any change repaints colors through updateButton.
     */
    private var mStatus: ButtonStatus = ButtonStatus.NORMAL
        set(value) {
            field = value
            updateButton()
        }

    /**
     * true maps to NORMAL and false to DISABLED, so re-enabling always resets the status to
     * NORMAL, even if it was ACTIVE before.
     */
    private var mEnabled: Boolean = true
        set(value) {
            field = value
            mStatus = if (field) ButtonStatus.NORMAL else ButtonStatus.DISABLED
        }

    private var mType: ButtonTypes = ButtonTypes.NONE
        set(value) {
            field = value
            updateButtonType()
        }

    private var mButtonSize: ButtonStyles = ButtonStyles.NORMAL
        set(value) {
            field = value
            updateButtonStyle()
        }

    /**
     * Each color setter repaints the whole button, even when the current status uses a different
     * color set, so changing one color never leaves the others stale.
     */
    private var mNormalButtonColor: Int = context.getColor(R.color.Button_NormalColor)
        set(value) {
            field = value
            updateButton()
        }

    private var mActiveButtonColor: Int = context.getColor(R.color.Button_ActiveColor)
        set(value) {
            field = value
            updateButton()
        }

    private var mDisabledButtonColor: Int = context.getColor(R.color.Button_DisabledColor)
        set(value) {
            field = value
            updateButton()
        }

    private var mNormalButtonTextColor: Int = context.getColor(R.color.Button_NormalTextColor)
        set(value) {
            field = value
            updateButton()
        }

    private var mActiveButtonTextColor: Int = context.getColor(R.color.Button_ActiveTextColor)
        set(value) {
            field = value
            updateButton()
        }

    private var mDisabledButtonTextColor: Int = context.getColor(R.color.Button_DisabledTextColor)
        set(value) {
            field = value
            updateButton()
        }

    /**
     * Nullable: updateButton applies it only when it is non-null, so assigning null keeps whatever
     * foreground the card already had.
     */
    private var mRipple: Drawable? = ContextCompat.getDrawable(context, R.drawable.ripple_default)
        set(value) {
            field = value
            updateButton()
        }

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ibibutton_main_layout, this, true)

        initAttributes(attributeSet)
    }

    private fun initAttributes(attrs: AttributeSet) {
        // The typed array must be recycled once reading is done, which happens at the end of this
        // method.
        val array = context.obtainStyledAttributes(attrs, R.styleable.IBIButton)

        // Each hasValue guard means only attributes written in XML run a setter. Attributes that
        // are left out never touch the views.
        if (array.hasValue(R.styleable.IBIButton_text))
            mText = array.getString(R.styleable.IBIButton_text)!!

        if (array.hasValue(R.styleable.IBIButton_enabled))
            // Enabled is read before the colors, but each later color setter reruns updateButton
            // with the current status, so the final paint reflects both.
            mEnabled = array.getBoolean(R.styleable.IBIButton_enabled, true)

        if (array.hasValue(R.styleable.IBIButton_button_color_normal))
            mNormalButtonColor = array.getColor(R.styleable.IBIButton_button_color_normal, context.getColor(R.color.Button_NormalColor))

        if (array.hasValue(R.styleable.IBIButton_button_color_active))
            mActiveButtonColor = array.getColor(R.styleable.IBIButton_button_color_active, context.getColor(R.color.Button_ActiveColor))

        if (array.hasValue(R.styleable.IBIButton_button_color_disabled))
            mDisabledButtonColor = array.getColor(R.styleable.IBIButton_button_color_disabled, context.getColor(R.color.Button_DisabledColor))

        if (array.hasValue(R.styleable.IBIButton_ripple))
            mRipple = array.getDrawable(R.styleable.IBIButton_ripple)

        if (array.hasValue(R.styleable.IBIButton_text_color_normal))
            mNormalButtonTextColor = array.getColor(R.styleable.IBIButton_text_color_normal, context.getColor(R.color.Button_NormalTextColor))

        if (array.hasValue(R.styleable.IBIButton_text_color_active))
            mActiveButtonTextColor = array.getColor(R.styleable.IBIButton_text_color_active, context.getColor(R.color.Button_ActiveTextColor))

        if (array.hasValue(R.styleable.IBIButton_text_color_disabled))
            mDisabledButtonTextColor = array.getColor(R.styleable.IBIButton_text_color_disabled, context.getColor(R.color.Button_DisabledTextColor))

        // The attribute integer is used directly as an enum index, for example 3 gives PAUSE. A
        // value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        if (array.hasValue(R.styleable.IBIButton_type))
            mType = ButtonTypes.values()[array.getInt(R.styleable.IBIButton_type, 0)]

        // Writes the same mType as type and is read second, so itype wins when both are given.
        if (array.hasValue(R.styleable.IBIButton_itype))
            mType = ButtonTypes.values()[array.getInt(R.styleable.IBIButton_itype, 0)]

        // Index 0 gives NORMAL, 1 gives MEDIUM and 2 gives MINI. Any other value throws.
        if (array.hasValue(R.styleable.IBIButton_button_size))
            mButtonSize = ButtonStyles.values()[array.getInt(R.styleable.IBIButton_button_size, 0)]

        array.recycle()
    }

    /**
     * Selects the color set for the current status. The icon is tinted with the text color so that
     * icon and label always match.
     */
    private fun updateButton() {
        when (mStatus) {
            ButtonStatus.NORMAL -> {
                mBinding.mainCardview.setCardBackgroundColor(mNormalButtonColor)
                mBinding.buttonTextTextview.setTextColor(mNormalButtonTextColor)
                mBinding.actionLeftImageview.setColorFilter(mNormalButtonTextColor)
            }
            ButtonStatus.ACTIVE -> {
                mBinding.mainCardview.setCardBackgroundColor(mActiveButtonColor)
                mBinding.buttonTextTextview.setTextColor(mActiveButtonTextColor)
                mBinding.actionLeftImageview.setColorFilter(mActiveButtonTextColor)
            }
            ButtonStatus.DISABLED -> {
                mBinding.mainCardview.setCardBackgroundColor(mDisabledButtonColor)
                mBinding.buttonTextTextview.setTextColor(mDisabledButtonTextColor)
                mBinding.actionLeftImageview.setColorFilter(mDisabledButtonTextColor)
            }
        }

        // Reapplied on every repaint, so the ripple drawable stays on the card after color
        // changes.
        if (mRipple != null) mBinding.mainCardview.foreground = mRipple
    }

    /**
     * Called from the mText setter, so the label and mText stay in step.
     */
    private fun updateButtonText() {
        mBinding.buttonTextTextview.text = mText
    }

    /**
     * NONE only hides the icon and leaves its previous drawable in place. Every other type loads
     * its drawable and makes the icon visible.
     */
    private fun updateButtonType() {
        when (mType) {
            ButtonTypes.NONE -> {
                mBinding.actionLeftImageview.visibility = View.GONE
            }
            ButtonTypes.ADD -> {
                mBinding.actionLeftImageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_button_icon_plus))
                mBinding.actionLeftImageview.visibility = View.VISIBLE
            }
            ButtonTypes.PLAY -> {
                mBinding.actionLeftImageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_button_icon_play))
                mBinding.actionLeftImageview.visibility = View.VISIBLE
            }
            ButtonTypes.PAUSE -> {
                mBinding.actionLeftImageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_button_icon_pause))
                mBinding.actionLeftImageview.visibility = View.VISIBLE
            }
            ButtonTypes.STOP -> {
                mBinding.actionLeftImageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_button_icon_stop))
                mBinding.actionLeftImageview.visibility = View.VISIBLE
            }
            ButtonTypes.SETTINGS -> {
                mBinding.actionLeftImageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_button_icon_settings))
                mBinding.actionLeftImageview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the base layout's params, changes only the height and assigns them back, which makes
     * the new height take effect.
     */
    private fun updateButtonStyle() {
        val layoutParams = mBinding.baseLayout.layoutParams

        when (mButtonSize) {
            ButtonStyles.NORMAL -> {
                // getDimensionPixelSize rounds the dimension to whole pixels for the height.
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.Button_HeightNormal)

                // getDimension returns pixels, spToPx divides by the system density, and
                // setTextSize reads the result as sp. For example, a 14sp dimension at density 2
                // and font scale 1 gives 28 px, then 14, then 14sp.
                mBinding.buttonTextTextview.setTextSize(resources.getDimension(R.dimen.Button_TextSizeNormal).spToPx)
            }
            ButtonStyles.MEDIUM -> {
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.Button_HeightMedium)

                mBinding.buttonTextTextview.setTextSize(resources.getDimension(R.dimen.Button_TextSizeMedium).spToPx)
            }
            ButtonStyles.MINI -> {
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.Button_HeightMini)

                mBinding.buttonTextTextview.setTextSize(resources.getDimension(R.dimen.Button_TextSizeMini).spToPx)
            }
        }

        mBinding.baseLayout.layoutParams = layoutParams
    }

    /**
     * Held separately so the card's own listener can look up the current value each time it is
     * clicked.
     */
    private var mClickListener: View.OnClickListener? = null

    /**
     * Overrides the view's listener by installing one on the inner card instead. Each call
     * replaces both the stored listener and the card's listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l

        mBinding.mainCardview.setOnClickListener {
            // Status is checked at click time, so disabling the button later blocks clicks without
            // registering the listener again. A null listener still installs a card listener that
            // does nothing.
            if (mStatus != ButtonStatus.DISABLED)
                when (mClickListener) {
                    null -> {
                    }
                    else -> {
                        mClickListener?.onClick(it)
                    }
                }
        }
    }

    /**
     * These public setters take color resource ids and resolve them with context.getColor, whereas
     * the binding adapters below take color ints that are already resolved.
     */
    fun setNormalButtonColor(@ColorRes colorRes: Int) {
        mNormalButtonColor = context.getColor(colorRes)
    }

    fun setActiveButtonColor(@ColorRes colorRes: Int) {
        mActiveButtonColor = context.getColor(colorRes)
    }

    fun setDisabledButtonColor(@ColorRes colorRes: Int) {
        mDisabledButtonColor = context.getColor(colorRes)
    }

    fun setNormalButtonTextColor(@ColorRes colorRes: Int) {
        mNormalButtonTextColor = context.getColor(colorRes)
    }

    fun setActiveButtonTextColor(@ColorRes colorRes: Int) {
        mActiveButtonTextColor = context.getColor(colorRes)
    }

    fun setDisabledButtonTextColor(@ColorRes colorRes: Int) {
        mDisabledButtonTextColor = context.getColor(colorRes)
    }

    /**
     * Public access to the label. Writes go through mText, so the TextView updates as well.
     */
    var text: String
        get() = mText
        set(value) {
            mText = value
        }

    /**
     * Static data-binding adapters for the custom XML attributes. Each setter writes the private
     * property, so the view repaints exactly as it does for XML attributes, and each getter
     * returns the current stored value.
     */
    object BindingAdapters {

        @InverseBindingAdapter(attribute = "text")
        @JvmStatic
        fun getText(obj: IBIButton): String {
            return obj.mText
        }

        @BindingAdapter(value = ["text"])
        @JvmStatic
        fun setText(obj: IBIButton, text: String?) {
            // The text property's setter runs updateButtonText on the bound TextView.
            if (text != null) obj.mText = text
        }

        @InverseBindingAdapter(attribute = "enabled")
        @JvmStatic
        fun getEnabled(obj: IBIButton): Boolean {
            return obj.mEnabled
        }

        @BindingAdapter(value = ["enabled"])
        @JvmStatic
        fun setEnabled(obj: IBIButton, enabled: Boolean) {
            // Goes through mEnabled, which also sets mStatus and repaints the button.
            obj.mEnabled = enabled
        }

        @InverseBindingAdapter(attribute = "button_color_normal")
        @JvmStatic
        fun getNormalColor(obj: IBIButton): Int {
            return obj.mNormalButtonColor
        }

        @BindingAdapter(value = ["button_color_normal"])
        @JvmStatic
        fun setNormalColor(obj: IBIButton, color: Int) {
            obj.mNormalButtonColor = color
        }

        @InverseBindingAdapter(attribute = "button_color_active")
        @JvmStatic
        fun getActiveColor(obj: IBIButton): Int {
            return obj.mActiveButtonColor
        }

        @BindingAdapter(value = ["button_color_active"])
        @JvmStatic
        fun setActiveColor(obj: IBIButton, color: Int) {
            obj.mActiveButtonColor = color
        }

        @InverseBindingAdapter(attribute = "button_color_disabled")
        @JvmStatic
        fun getDisabledColor(obj: IBIButton): Int {
            return obj.mDisabledButtonColor
        }

        @BindingAdapter(value = ["button_color_disabled"])
        @JvmStatic
        fun setDisabledColor(obj: IBIButton, color: Int) {
            obj.mDisabledButtonColor = color
        }

        @InverseBindingAdapter(attribute = "text_color_normal")
        @JvmStatic
        fun getNormalTextColor(obj: IBIButton): Int {
            return obj.mNormalButtonTextColor
        }

        @BindingAdapter(value = ["text_color_normal"])
        @JvmStatic
        fun setNormalTextColor(obj: IBIButton, color: Int) {
            obj.mNormalButtonTextColor = color
        }

        @InverseBindingAdapter(attribute = "text_color_active")
        @JvmStatic
        fun getActiveTextColor(obj: IBIButton): Int {
            return obj.mActiveButtonTextColor
        }

        @BindingAdapter(value = ["text_color_active"])
        @JvmStatic
        fun setActiveTextColor(obj: IBIButton, color: Int) {
            obj.mActiveButtonTextColor = color
        }

        @InverseBindingAdapter(attribute = "text_color_disabled")
        @JvmStatic
        fun getDisabledTextColor(obj: IBIButton): Int {
            return obj.mDisabledButtonTextColor
        }

        @BindingAdapter(value = ["text_color_disabled"])
        @JvmStatic
        fun setDisabledTextColor(obj: IBIButton, color: Int) {
            obj.mDisabledButtonTextColor = color
        }

        @InverseBindingAdapter(attribute = "itype")
        @JvmStatic
        fun getIType(obj: IBIButton): Int {
            // type and itype share mType, so both getters return the same ordinal.
            return obj.mType.ordinal
        }

        @BindingAdapter(value = ["itype"])
        @JvmStatic
        fun setIType(obj: IBIButton, ordinal: Int) {
            // Same indexing as in initAttributes: 0 gives NONE and 5 gives SETTINGS. An
            // out-of-range ordinal throws.
            obj.mType = ButtonTypes.values()[ordinal]
        }

        @InverseBindingAdapter(attribute = "type")
        @JvmStatic
        fun getType(obj: IBIButton): Int {
            return obj.mType.ordinal
        }

        @BindingAdapter(value = ["type"])
        @JvmStatic
        fun setType(obj: IBIButton, ordinal: Int) {
            // Identical to setIType, so a binding on either attribute changes the one shared icon
            // type.
            obj.mType = ButtonTypes.values()[ordinal]
        }

    }
}
