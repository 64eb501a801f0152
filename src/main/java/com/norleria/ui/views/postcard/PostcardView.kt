/*
 * Draws an image with rounded corners and lays text items over it, then exports the whole thing as
 * a bitmap of a fixed size. After a measure pass with a new size, the drawable's bitmap is scaled to the
 * measured size and becomes the shader of drawablePaint, which onDraw fills into a rounded
 * rectangle. Text positions and sizes are given in adaptTo units and stored as fractions, so
 * onDraw can place them at any measured size. renderPostcard briefly zeroes cornersRadius so the
 * export has square corners.
 */
package com.norleria.ui.views.postcard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.SizeF
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.norleria.commons.bitmap
import com.norleria.commons.dp
import com.norleria.ui.R

@Suppress("ConvertSecondaryConstructorToPrimary")
class PostcardView : AppCompatImageView {

    /**
     * Created in onMeasure that finds a BitmapDrawable and a nonzero size differing from its own,
     * so resizes rescale it but drawable changes alone do not.
     */
    private var scaledBitmap: Bitmap? = null
    /**
     * Reference size that addText coordinates and text sizes refer to; both stay 0 unless set by
     * attributes.
     */
    private var adaptTo: SizeF = SizeF(0f, 0f)

    private lateinit var drawablePaint: Paint
    /**
     * Text items keyed by caller index; insertion order is the draw order.
     */
    private val styles: MutableMap<Int, Style> = mutableMapOf()
    private val sizePercents: MutableMap<Int, Float> = mutableMapOf()
    private var cornersRadius = 15.dp()

    constructor(context: Context) : super(context) {
        drawablePaint = Paint().also { it.isAntiAlias = true }
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        drawablePaint = Paint().also { it.isAntiAlias = true }
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        drawablePaint = Paint().also { it.isAntiAlias = true }
        init(context, attrs)
    }

    /**
     * Only XML inflation sets these; the single-argument constructor keeps the 15 dp radius and a
     * zero adaptTo.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if(attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PostcardView)
            cornersRadius = ta.getDimensionPixelSize(R.styleable.PostcardView_pv_corners_radius, 15.dp())
            val adaptWidth = ta.getDimension(R.styleable.PostcardView_pv_adapt_width, 0f)
            val adaptHeight = ta.getDimension(R.styleable.PostcardView_pv_adapt_height, 0f)
            adaptTo = SizeF(adaptWidth, adaptHeight)
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if(measuredWidth > 0 && measuredHeight > 0 &&
            (scaledBitmap?.width != measuredWidth || scaledBitmap?.height != measuredHeight)) {
            when (val dr = drawable) {
                is BitmapDrawable -> {
                    val drBitmap = dr.bitmap
                    // createScaledBitmap may give back the drawable's own bitmap, which is not ours to recycle.
                    scaledBitmap?.takeIf { it !== drBitmap }?.recycle()
                    scaledBitmap = Bitmap.createScaledBitmap(drBitmap, measuredWidth, measuredHeight, true)
                    // CLAMP is enough because the bitmap already matches the view size exactly.
                    drawablePaint.shader = BitmapShader(scaledBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    val bgdr = GradientDrawable()
                    bgdr.shape = GradientDrawable.RECTANGLE
                    bgdr.cornerRadius = cornersRadius.toFloat()
                    // A white rounded background sits behind the drawn shape.
                    bgdr.setColor(ColorStateList.valueOf(resources.getColor(R.color.im_white, null)))
                    background = bgdr
                }
            }
        }
    }

    // Size and position are given relative to adaptTo and stored as fractions of the view size.
    fun addText(index: Int, text: String, @FontRes fontRes: Int, sizeDp: Float, @ColorRes colorRes: Int, textAlign: Paint.Align, coords: PointF) {
        val p = Paint()
        p.isAntiAlias = true
        p.textAlign = textAlign
        p.typeface = ResourcesCompat.getFont(context, fontRes)
        p.color = resources.getColor(colorRes, null)
        // Scales the size by view height over reference height; with adaptTo height 400,
        // measuredHeight 800 and sizeDp 20, textSize is 40 px.
        sizePercents[index] = sizeDp / adaptTo.height
        val percents = PointF(coords.x / adaptTo.width, coords.y / adaptTo.height)
        // Reusing an index replaces that item but keeps its original draw position.
        styles[index] = Style(text, percents, p)
        invalidate()
    }

    /**
     * super.onDraw is not called, so the image shows only through the shader-filled rounded
     * rectangle drawn here.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            it.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), cornersRadius.toFloat(), cornersRadius.toFloat(), drawablePaint)
            styles.forEach { (key, value) ->
                value.paint.textSize = measuredHeight * sizePercents.getValue(key)
                val x = measuredWidth * value.percents.x
                val y = measuredHeight * value.percents.y
                // y is the text baseline, and the paint's textAlign decides whether x is the left
                // edge, centre or right edge.
                it.drawText(value.text, x, y, value.paint)
            }
        }
    }

    // Renders without rounded corners, then scales to the fixed output size.
    fun renderPostcard(): Bitmap {
        // The radius is zero only while bitmap() runs, so the on-screen view keeps its rounded
        // corners.
        val currentRadius = cornersRadius
        cornersRadius = 0
        val bitmap = bitmap()
        cornersRadius = currentRadius
        val resultBitmap = Bitmap.createScaledBitmap(bitmap, 855, 1140, true)
        bitmap.recycle()
        return resultBitmap
    }

    /**
     * percents holds x and y as fractions of the view width and height.
     */
    private data class Style(val text:String, val percents: PointF, val paint: Paint)
}
