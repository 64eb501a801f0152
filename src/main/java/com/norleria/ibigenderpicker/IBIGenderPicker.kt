/*
 * Turns two toggle buttons with text labels into a single choice that allows at most one
 * selection, exposed as a nullable Int: 0 means the male button, 1 means the female button and
 * null means neither. Checking one button unchecks the other in computeCheck, which also recolors
 * the labels. Every checked change calls the InverseBindingListener that data binding registers
 * through setListener, so a two-way "ibi_gender" binding reads the new value back through
 * getGender.
 */
package com.norleria.ibigenderpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

class IBIGenderPicker: LinearLayout {
    private lateinit var mMaleToggleButton: ToggleButton
    private lateinit var mFemaleToggleButton: ToggleButton
    private lateinit var mMaleTextView: TextView
    private lateinit var mFemaleTextView: TextView
    /**
     * Null until data binding calls setListener; after that it is called on every checked change
     * of either button.
     */
    private var mInverseBindingListener: InverseBindingListener? = null
    var gender: Int?
        get() = getSelectedGender()
        set(value) = setSelectedGender(value)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // init assigns the lateinit views, so it has to finish before gender or any binding
        // adapter touches them.
        init()
    }

    private fun init() {
        // Passing this as the root attaches the inflated children to this layout, which lets the
        // findViewById calls below find them.
        View.inflate(context, R.layout.ibigenderpicker_layout, this)

        mMaleToggleButton = findViewById(R.id.male_togglebutton)
        mFemaleToggleButton = findViewById(R.id.female_togglebutton)
        mMaleTextView = findViewById(R.id.male_textview)
        mFemaleTextView = findViewById(R.id.female_textview)

        initInteractions()

    }

    private fun initInteractions() {
        // Switching from female to male runs two listeners: unchecking the female button inside
        // computeCheck fires its own listener first, so onChange is called twice for one tap.
        mMaleToggleButton.setOnCheckedChangeListener { _, isChecked ->
            computeCheck(true, isChecked)
            mInverseBindingListener?.onChange()
        }

        mFemaleToggleButton.setOnCheckedChangeListener { _, isChecked ->
            computeCheck(false, isChecked)
            mInverseBindingListener?.onChange()
        }
    }

    /**
     * Checking a button unchecks the other one and highlights its own label; unchecking only
     * resets its own label and leaves the other button alone.
     */
    private fun computeCheck(isMale: Boolean, isChecked: Boolean) {
        if (isChecked) {
            if (isMale) {
                mFemaleToggleButton.isChecked = false
                mMaleTextView.setTextColor(context.getColor(R.color.GenderToggle_TextActiveColor))
            } else {
                mMaleToggleButton.isChecked = false
                mFemaleTextView.setTextColor(context.getColor(R.color.GenderToggle_TextActiveColor))
            }
        } else {
            if (isMale) {
                mMaleTextView.setTextColor(context.getColor(R.color.GenderToggle_TextNormalColor))
            } else {
                mFemaleTextView.setTextColor(context.getColor(R.color.GenderToggle_TextNormalColor))
            }
        }
    }

    private fun getSelectedGender(): Int? {
        return when {
            // The male button is tested first, but computeCheck never leaves both buttons checked
            // at once.
            mMaleToggleButton.isChecked -> 0
            mFemaleToggleButton.isChecked -> 1
            else -> null
        }
    }

    private fun setSelectedGender(gender: Int?) {
        if (gender == null) {
            mMaleToggleButton.isChecked = false
            mFemaleToggleButton.isChecked = false
        } else {
            // Any non-null value other than 0 selects the female button, so 5 gives the same
            // result as 1; the button's listener then unchecks the other button.
            if (gender == 0) {
                mMaleToggleButton.isChecked = true
            } else {
                mFemaleToggleButton.isChecked = true
            }
        }
    }

    object BindingAdapters {
        @InverseBindingAdapter(attribute = "ibi_gender")
        @JvmStatic
        fun getGender(instance: IBIGenderPicker) = instance.getSelectedGender()

        @BindingAdapter("ibi_gender")
        @JvmStatic
        fun setGender(instance: IBIGenderPicker, value: Int?) {
            instance.setSelectedGender(value)
        }

        @BindingAdapter("ibi_genderAttrChanged")
        @JvmStatic
        fun setListener(instance: IBIGenderPicker, listener: InverseBindingListener) {
            instance.mInverseBindingListener = listener
        }
    }
}
