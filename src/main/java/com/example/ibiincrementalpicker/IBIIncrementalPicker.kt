/*
 * Shows a float value between minus and plus cards that change it by a fixed step per tap, with
 * the icons and text tinted by a primary color and the cards filled with a secondary color.
 * Construction sets defaults, then applies XML attributes over them, then pushes the current state
 * to the views, then attaches click listeners. Every value change goes through setmValue, which
 * notifies the two-way data binding listener and refreshes the text. The BindingAdapters object
 * exposes colors, bounds and the selected value to data binding layouts.
 */
package com.example.ibiincrementalpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.example.ibiincrementalpicker.databinding.IbiincrementalpickerLayoutBinding

import kotlin.jvm.JvmStatic

class IBIIncrementalPicker(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Inflated child views; every color and text update goes through it, so it must exist before
     * any setter runs.
     */
    private var mBinding : IbiincrementalpickerLayoutBinding
    private var mPrimaryColor : Int
    private fun setmPrimaryColor(value : Int){
        mPrimaryColor = value
        primaryColorChanged()
    }

    private var mSecondaryColor : Int
    private fun setmSecondaryColor(value : Int){
        mSecondaryColor = value
        secondaryColorChanged()
    }

    private var mMaximumValue : Int
    private var mMinimumValue : Int
    private var mValue : Float
    private var mValueChangedListener : InverseBindingListener?
    private var mValuePrecision : Float
    /**
     * A change from a tap or from setSelectedValue both reach the listener, which lets data
     * binding read the new value back through getSelectedValue.
     */
    private fun setmValue(value : Float) {
        if (mValue == value) return
        mValue = value
        mValueChangedListener?.onChange()
        updateValueText()
    }


    /**
     * Binding is inflated first because initAttributes calls setters that touch the views.
     */
    init {
        val mLayout = LayoutInflater.from(context)
        // Passing this with true attaches the inflated views as children of this LinearLayout.
        mBinding = DataBindingUtil.inflate(
            mLayout,
            R.layout.ibiincrementalpicker_layout,
            this,
            true
        )

        mPrimaryColor = context.getColor(R.color.primaryColor)
        mSecondaryColor = context.getColor(R.color.secondaryColor)
        mMaximumValue = 100
        mMinimumValue = 0
        // With the default minimum, the value starts at 0f.
        mValue = mMinimumValue.toFloat()
        mValueChangedListener = null
        // Step size for each tap, so 2.0 becomes 1.5 on minus and 2.5 on plus.
        mValuePrecision = 0.5f

        // Attributes are read after the defaults, so only attributes actually present override
        // them.
        initAttributes(attrs)
        // Pushes text and both colors again, so the views match the defaults when no attribute was
        // given.
        initializeComponents()
        initInteractions()
    }

    private fun initAttributes(attributeSet: AttributeSet) {
        val tArray = context.obtainStyledAttributes(attributeSet, R.styleable.IBIIncrementalPicker)

        if(tArray.hasValue(R.styleable.IBIIncrementalPicker_primary_color)){
            setmPrimaryColor(tArray.getColor(
                R.styleable.IBIIncrementalPicker_primary_color,
                context.getColor(R.color.primaryColor)
            ))
        }

        if(tArray.hasValue(R.styleable.IBIIncrementalPicker_secondary_color)){
            setmSecondaryColor(tArray.getColor(
                R.styleable.IBIIncrementalPicker_secondary_color,
                context.getColor(R.color.secondaryColor)
            ))
        }

        if(tArray.hasValue(R.styleable.IBIIncrementalPicker_minimum_value)){
            mMinimumValue = tArray.getInt(
                    R.styleable.IBIIncrementalPicker_minimum_value,
                    0
            )
        }

        if(tArray.hasValue(R.styleable.IBIIncrementalPicker_maximum_value)){
            mMaximumValue = tArray.getInt(R.styleable.IBIIncrementalPicker_maximum_value, 150)
        }

        // The listener is still null at this point, so this only updates the text.
        if(tArray.hasValue(R.styleable.IBIIncrementalPicker_selected_value)){
            setmValue(
                tArray.getFloat(R.styleable.IBIIncrementalPicker_selected_value, 0f)
            )
        }

        // TypedArray must be recycled after use; every value has already been read above.
        tArray.recycle()
    }

    private fun initializeComponents() {
        updateValueText()
        primaryColorChanged()
        secondaryColorChanged()
    }

    /**
     * Both cards go through manageValue, so a tap is equivalent to setting the value plus or minus
     * one step.
     */
    private fun initInteractions() {
        mBinding.minusCardview.setOnClickListener {
            manageValue(-mValuePrecision)
        }
        mBinding.plusCardview.setOnClickListener {
            manageValue(mValuePrecision)
        }
    }

    private fun updateValueText(){
        // Float.toString always shows a decimal part, so 2f is shown as "2.0".
        mBinding.valueTextview.text = mValue.toString()
    }

    private fun primaryColorChanged(){
        mBinding.minusImageview.setColorFilter(mPrimaryColor)
        mBinding.plusImageview.setColorFilter(mPrimaryColor)
        mBinding.valueTextview.setTextColor(mPrimaryColor)
    }

    private fun secondaryColorChanged(){
        mBinding.minusCardview.setCardBackgroundColor(mSecondaryColor)
        mBinding.plusCardview.setCardBackgroundColor(mSecondaryColor)
    }

    private fun manageValue(difference: Float){
        setmValue((mValue + difference).coerceAtLeast(mMinimumValue.toFloat()).coerceAtMost(mMaximumValue.toFloat()))
    }

    object BindingAdapters {
        @BindingAdapter("primary_color")
        @JvmStatic
        fun setPrimaryColor(obj : IBIIncrementalPicker, value : Int){
            obj.setmPrimaryColor(value)
        }

        @BindingAdapter("secondary_color")
        @JvmStatic
        fun setSecondaryColor(obj : IBIIncrementalPicker, value : Int){
            obj.setmSecondaryColor(value)
        }

        @InverseBindingAdapter(attribute = "primary_color")
        @JvmStatic fun getPrimaryColor(obj : IBIIncrementalPicker) : Int {
            return obj.mPrimaryColor
        }
        @InverseBindingAdapter(attribute = "secondary_color")
        @JvmStatic fun getSecondaryColor(obj : IBIIncrementalPicker) : Int {
            return obj.mSecondaryColor
        }

        @BindingAdapter("maximum_value")
        @JvmStatic fun setMaxValue(obj: IBIIncrementalPicker, value : Int?){
            // A null bound from the layout is stored as 0.
            obj.mMaximumValue = value ?: 0
        }
        @InverseBindingAdapter(attribute = "maximum_value")
        @JvmStatic fun getMaxValue(obj: IBIIncrementalPicker) : Int? {
            return obj.mMaximumValue
        }

        @BindingAdapter("minimum_value")
        @JvmStatic fun setMinValue(obj: IBIIncrementalPicker, value : Int?){
            obj.mMinimumValue = value ?: 0
        }
        @InverseBindingAdapter(attribute = "minimum_value")
        @JvmStatic fun getMinValue(obj: IBIIncrementalPicker) : Int? {
            return obj.mMinimumValue
        }

        @BindingAdapter("selected_value")
        @JvmStatic fun setSelectedValue(obj : IBIIncrementalPicker, value : Float?){
            // A null from the layout becomes 0f.
            obj.setmValue(value ?: 0f)
        }
        @InverseBindingAdapter(attribute = "selected_value")
        @JvmStatic fun getSelectedValue(obj : IBIIncrementalPicker): Float?{
            return obj.mValue
        }

        /**
         * Data binding sets this event attribute for two-way binding on selected_value; the stored
         * listener is what setmValue triggers.
         */
        @BindingAdapter("selected_valueAttrChanged")
        @JvmStatic fun setEntryListener(obj : IBIIncrementalPicker, listener : InverseBindingListener){
           obj.mValueChangedListener = listener
        }
    }
}
