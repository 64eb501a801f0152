/*
 * Draws an image scaled to cover the whole view, like a center crop, and lets the caller choose
 * which part of the overflow stays visible through a horizontal and a vertical fraction.
 * applyCropOffset turns the padded view size, the drawable's intrinsic size and the two fractions
 * into the image matrix. It runs after every size change and after each setCropOffset call, so the
 * crop follows both layout and new offsets.
 */
package com.norleria.ibibottle

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView(context: Context, attributeSet: AttributeSet) :
    androidx.appcompat.widget.AppCompatImageView(context, attributeSet) {

    // Percentage on each axis to start rendering the Bitmap from.
    private var mHorizontalOffsetPercent: Float = DEFAULT_HORIZONTAL_OFFSET
    private var mVerticalOffsetPercent: Float = DEFAULT_VERTICAL_OFFSET

    /**
     * The mapping depends on the view's dimensions, so it is rebuilt whenever they change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyCropOffset()
    }

    /**
     * Function used by code to set arbitrary Crop offsets and re-apply them to the image matrix.
     */
    fun setCropOffset(horizontalOffsetPercent: Float, verticalOffsetPercent: Float) {
        if (
            horizontalOffsetPercent < 0 ||
            verticalOffsetPercent < 0 ||
            horizontalOffsetPercent > 1 ||
            verticalOffsetPercent > 1
        ) {
            throw IllegalArgumentException("Offset values must be a float between 0.0 and 1.0")
        } else {
            mHorizontalOffsetPercent = horizontalOffsetPercent
            mVerticalOffsetPercent = verticalOffsetPercent
        }

        applyCropOffset()
    }

    private fun applyCropOffset() {
        val M = imageMatrix
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        var imageHeight = 0
        var imageWidth = 0

        if (drawable != null) {
            imageWidth = drawable.intrinsicWidth
            imageHeight = drawable.intrinsicHeight
        }

        // Calculate scale and scaling factors.
        val scale: Float
        val sourceWidth: Float
        val sourceHeight: Float

        // Cross-multiplying compares aspect ratios without dividing. A relatively wider image is
        // scaled to the view height and overflows horizontally. For a 1000x500 image in a 200x200
        // content area, scale is 0.4 and the visible source region is 500x500.
        if (imageWidth * height > imageHeight * width) {
            scale = height / imageHeight.toFloat()
            sourceHeight = height / scale
            sourceWidth = width / scale
        } else {
            scale = width / imageWidth.toFloat()
            sourceWidth = width / scale
            sourceHeight = height / scale
        }

        // Determine how much to allow for cropping on each axis, then set the starting X and Y values accordingly.
        val verticalAllow = imageHeight - sourceHeight
        val horizontalAllow = imageWidth - sourceWidth

        // Continuing that example, horizontalAllow is 500 and verticalAllow is 0. A 0.5 offset
        // therefore starts the source rectangle at x 250, and image columns 250 to 750 fill the
        // view.
        val xtranslo = horizontalAllow * mHorizontalOffsetPercent
        val ytranslo = verticalAllow * mVerticalOffsetPercent

        // Set the matrix using wherever the translation determined the upper left corner of the Bitmap should be drawn
        M.setRectToRect(
            RectF(xtranslo, ytranslo, xtranslo + sourceWidth, ytranslo + sourceHeight),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.FILL
        )

        imageMatrix = M
    }

    companion object {
        /**
         * 0.5 centres the crop across the horizontal overflow. 1.0 pushes the vertical crop fully
         * down, so the image's bottom edge is shown.
         */
        private const val DEFAULT_HORIZONTAL_OFFSET = 0.5f
        private const val DEFAULT_VERTICAL_OFFSET = 1.0f
    }
}
