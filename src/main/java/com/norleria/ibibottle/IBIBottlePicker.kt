/*
 * Implements a vertical picker: dragging a handle over a bottle image yields a normalized value
 * from 0 to 1, which is shown as a rounded number with a unit. The constructor inflates the
 * layout, reads XML attributes, measures the empty image and places the handle, in that order.
 * Each touch move clamps the handle's screen Y between the percent limits, stores the resulting
 * fraction and sets the handle's bottom margin.
 */
package com.norleria.ibibottle

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.norleria.ibibottle.databinding.IbibottleLayoutBinding
import kotlin.jvm.JvmStatic

/**
 * Custom view with the purpose of display a user-interactable "feedback" to the user, similar to most slider/progress
 * bars available.
 */
class IBIBottlePicker(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    private lateinit var mBinding: IbibottleLayoutBinding
    /**
     * These are fractions of imageHeight, measured from the image bottom, that bound the handle's
     * travel. Value 0 sits at the bottom limit and value 1 at the top limit.
     */
    private var mBottomPercent: Float = 0f
    private var mTopPercent = 1f
    private var mMaximumValue = 100
    private var mMinimumValue = 0
    /**
     * mValue is the normalized position. mHRValue is that position mapped onto the min to max
     * range and rounded to a multiple of mValuePrecision.
     */
    private var mValue = 0f
    private var mHRValue: Int = 0
    private var mValuePrecision = 5
    private var mMeasureUnit = ""
    private var mEmptyImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.empty_placeholder)
    private var mFilledImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.filled_placeholder)
    private var mParentScrollView: ScrollView? = null
    private var imageHeight: Int = 0
    /**
     * This is the distance from the touch point to the handle's bottom edge, recorded on press so
     * that moves track the edge rather than the finger.
     */
    private var fingerOffset: Float = 0f
    private var mValueChangedListener: InverseBindingListener? = null

    companion object {
        const val SCROLLVIEW_SEARCH_MAX_DEPTH = 5
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The binding must exist before initAttributes runs, because the image setters write into
        // its views.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ibibottle_layout, this, true)
        initAttributes(attributeSet)
        initializeComponents()
        initInteractions()
    }

    /** Save given [imageDrawable] and set it in the [R.id.empty_imageview] imageView */
    private fun setMEmptyImage(imageDrawable: Drawable?) {
        mEmptyImage = imageDrawable
        mBinding.emptyImageview.setImageDrawable(imageDrawable)
    }

    /** Save given [imageDrawable] and set it in the [R.id.filled_imageview] imageView */
    private fun setMFilledImage(imageDrawable: Drawable?) {
        mFilledImage = imageDrawable
        mBinding.filledImageview.setImageDrawable(imageDrawable)
    }

    /**
     * Assigns given [value] to [mValue], also firing a change notification through [mValueChangedListener] and
     * storing a "precision value" (rounding of it) in [mHRValue]
     */
    private fun setMValue(value: Float) {
        mValue = value;
        mValueChangedListener?.onChange();
        // Adding half the precision before truncation and integer division rounds to the nearest
        // multiple. With range 0 to 100 and precision 5, a value of 0.43 gives 43, then 45 after
        // adding 2.5 and truncating, 9 after dividing and 45 after multiplying. A value of 0.42 gives 40.
        mHRValue = ((mValue * (mMaximumValue - mMinimumValue) + mMinimumValue + mValuePrecision / 2f).toInt()) / mValuePrecision * mValuePrecision;
        updateValueText();
    }

    private fun initAttributes(attributeSet: AttributeSet) {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.IBIBottlePicker)

        if(attrs.hasValue(R.styleable.IBIBottlePicker_bottom_percent)) {
            mBottomPercent = attrs.getFloat(R.styleable.IBIBottlePicker_bottom_percent, 0f)
        }
        if(attrs.hasValue(R.styleable.IBIBottlePicker_top_percent)) {
            mTopPercent = attrs.getFloat(R.styleable.IBIBottlePicker_top_percent, 1f)
        }
        if (attrs.hasValue(R.styleable.IBIBottlePicker_empty_image)) {
            setMEmptyImage(attrs.getDrawable(R.styleable.IBIBottlePicker_empty_image))
        }
        if (attrs.hasValue(R.styleable.IBIBottlePicker_filled_image)) {
            setMFilledImage(attrs.getDrawable(R.styleable.IBIBottlePicker_filled_image))
        }
        if (attrs.hasValue(R.styleable.IBIBottlePicker_minimum_value)) {
            mMinimumValue = attrs.getInt(R.styleable.IBIBottlePicker_minimum_value, 0)
        }
        if (attrs.hasValue(R.styleable.IBIBottlePicker_maximum_value)) {
            mMaximumValue = attrs.getInt(R.styleable.IBIBottlePicker_maximum_value, 100)
        }
        if (attrs.hasValue(R.styleable.IBIBottlePicker_selected_value)) {
            // selected_value is read after the limits so the rounding uses them. The unit is read
            // later, but initializeComponents calls setMValue again and refreshes the text with
            // it.
            setMValue(attrs.getFloat(R.styleable.IBIBottlePicker_selected_value, 0f))
        }
        if (attrs.hasValue(R.styleable.IBIBottlePicker_measure_unit)) {
            mMeasureUnit = attrs.getString(R.styleable.IBIBottlePicker_measure_unit).orEmpty()
        }
        attrs.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent chain is available once the view is attached, so the ScrollView lookup waits
        // until here.
        mParentScrollView = findParentScrollView()
    }

    fun setOffsetPercentages(bottomPercent: Float, topPercent: Float) {
        mBottomPercent = bottomPercent
        mTopPercent = topPercent
    }

    private fun initializeComponents() {
        // Measure the empty image to know its natural height.
        mBinding.emptyImageview.measure(0, 0)
        imageHeight = mBinding.emptyImageview.measuredHeight
        setDraggableMarginValue(mValue)
    }

    private fun initInteractions() {
        mBinding.draggableView.setOnTouchListener { view, motionEvent ->
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Subtracting view.height makes the offset negative. Touching 10 px below the
                    // top of a 40 px handle gives -30, so on a move rawY minus the offset is the
                    // screen Y of the handle's bottom edge.
                    fingerOffset = motionEvent.y - view.height
                    setParentScrollEnabled(false)
                }
                MotionEvent.ACTION_UP -> setParentScrollEnabled(true)
                MotionEvent.ACTION_MOVE -> transformAbsoluteYAndMove((motionEvent.rawY - fingerOffset).toInt())
            }
            true
        }
    }

    private fun setParentScrollEnabled(bool: Boolean) {
        // Disallowing interception on the ScrollView keeps it from turning the drag into a scroll.
        // Interception is allowed again on release.
        mParentScrollView?.requestDisallowInterceptTouchEvent(!bool)
    }

    private fun findParentScrollView(viewParent: ViewParent? = null, currDepth: Int = 0): ScrollView? {
        val parentOrCurrent = viewParent ?: this.parent
        return when {
            parentOrCurrent is ScrollView -> parentOrCurrent
            // The search checks the direct parent and at most five further ancestors. If none is a
            // ScrollView, the result is null and scroll blocking does nothing.
            currDepth >= SCROLLVIEW_SEARCH_MAX_DEPTH -> null
            else -> findParentScrollView(parentOrCurrent.parent, currDepth + 1)
        }
    }

    /**
     * Will move [draggableView] up or down according to given [onScreenY] (absolute Y relative to the screen, not
     * something relative to say, views on the same hierarchy).
     *
     * If [onScreenY] would cause the [draggableView]'s proportion on the view to surpass the maximum setup with
     * [mTopPercent], it is clamped to that maximum.
     *
     * Same logic applies to values under [mBottomPercent].
     */
    private fun transformAbsoluteYAndMove(onScreenY: Int) {
        val drawableLocation = IntArray(2)
        val basePercent = 1f
        mBinding.emptyImageview.getLocationOnScreen(drawableLocation)

        // Screen Y grows downward, so the top limit gives the smaller Y. With the image at Y 200,
        // height 400, bottom 0.1 and top 0.9, the limits are 240 and 560. A handle edge at 400
        // then gives value 1 - 160/320 = 0.5 and a margin of 200 above the image bottom.
        val minimumScreenY = (drawableLocation[1] + imageHeight * (basePercent - mTopPercent)).toInt()
        val maximumScreenY = (drawableLocation[1] + imageHeight * (basePercent - mBottomPercent)).toInt()
        val ranged = onScreenY.minMax(minimumScreenY, maximumScreenY)
        val zeroOnBottomY = drawableLocation[1] + imageHeight - ranged

        setMValue( basePercent - ((ranged - minimumScreenY).toFloat() / (maximumScreenY - minimumScreenY).toFloat()));
        setDraggableBottomMargin(zeroOnBottomY)
    }


    /**
     * Calculates the Y position at which the [draggableView] should be displayed, based on given [value] and place it
     * on that position.
     *
     * Also handles percentage offsets via [mBottomPercent]
     */
    private fun setDraggableMarginValue(value: Float) {
        val baseValue = 1.0
        val percentSize = baseValue - (1.0 - mTopPercent)
        setMValue(value);
        // percentSize equals mTopPercent. In the example above, value 0.5 gives 400*0.8*0.5 + 40 =
        // 200, which matches the drag result.
        setDraggableBottomMargin((imageHeight * (percentSize - mBottomPercent) * value + imageHeight * mBottomPercent).toInt())
    }

    private fun setDraggableBottomMargin(position: Int) {
        val params = mBinding.draggableView.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, position)
        mBinding.draggableView.layoutParams = params
    }
    /**
     * Returns the rounded value. getFloatAmount gives the same mapping unrounded.
     */
    fun getAmount(): Int{
        return mHRValue;
    }

    fun getFloatAmount(): Float {
        return (mMaximumValue - mMinimumValue) * mValue + mMinimumValue
    }

    /**
     * Unlike the selected_value binding adapter, this also repositions the handle.
     */
    fun setValue(inputValue: Float) {
        setDraggableMarginValue(inputValue);
    }

    private fun updateValueText() {
        mBinding.valueTextview.text = context.getString(R.string.Value_String,  mHRValue, mMeasureUnit)
    }

    object BindingAdapters {

        @JvmStatic
        @BindingAdapter("maximum_value")
        fun setMaxValue(obj: IBIBottlePicker , value: Int?) {
            // A null bound value falls back to 0. Changing a limit leaves mHRValue and the text as
            // they are until the value is next set.
            obj.mMaximumValue=value ?: 0
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "maximum_value")
        fun getMaxValue(obj: IBIBottlePicker): Int? {
            return obj.mMaximumValue
        }

        @JvmStatic
        @BindingAdapter("minimum_value")
        fun setMinValue(obj: IBIBottlePicker , value: Int?) {
            obj.mMinimumValue=value ?: 0
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "minimum_value")
        fun getMinValue(obj: IBIBottlePicker): Int? {
            return obj.mMinimumValue
        }

        @JvmStatic
        @BindingAdapter("selected_value")
        fun setSelectedValue(obj: IBIBottlePicker , value: Float?) {
            if (obj.mValue != (value ?: 0f)) {
                obj.setMValue(value ?: 0f)
            }
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "selected_value")
        fun getSelectedValue(obj: IBIBottlePicker): Float? {
            return obj.mValue
        }

        @JvmStatic
        @BindingAdapter(value = ["selected_valueAttrChanged"])
        fun setEntryListener(
            obj: IBIBottlePicker,
            listener: InverseBindingListener
        ) {
            // setMValue calls this listener on every change, which lets two-way binding read the
            // new value through getSelectedValue.
            obj.mValueChangedListener = listener
        }
    }


}
