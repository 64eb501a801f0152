/*
 * Draws a full-width pink strip with one centered line of status text, as the refresh header of a
 * pull-to-refresh layout via IRefreshStatus. Each status callback swaps currentText to one of
 * three strings and invalidates so onDraw repaints; refreshing also advances page and passes it to
 * loadPage.
 */
package com.norleria.ui.views.pulltorefresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.dinuscxj.refresh.IRefreshStatus
import com.norleria.commons.dpToPxF
import com.norleria.ui.R

class ListPagerView(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), IRefreshStatus {

    var pullText = ""
        set(value) {
            field = value
            // Setting pullText also makes it the shown text at once, so the view is not blank
            // before the first pull.
            currentText = value
        }

    var releaseText = ""
    var refreshingText = ""

    var page = 1
    var loadPage: ((Int) -> Unit) = {}

    private var currentText = ""
    private val marginTop = dpToPxF(16F)
    private val textRect: Rect = Rect()

    private val textPaint =
        Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            typeface = ResourcesCompat.getFont(context, R.font.circular_std_book)
            textSize = dpToPxF(15F)
            textAlign = Paint.Align.CENTER
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRGB(230, 50, 113)
        // Measures the text so its baseline sits one text height plus marginTop below the top
        // edge.
        textPaint.getTextBounds(currentText, 0, currentText.length, textRect)
        canvas?.drawText(
            currentText, width.toFloat() / 2, textRect.height().toFloat() + marginTop, textPaint
        )
    }

    override fun refreshing() {
        currentText = refreshingText
        // Pre-increment: with page at 1, loadPage gets 2 and page stays 2 for the next refresh.
        loadPage(++page)
        invalidate()
    }

    override fun pullToRefresh() {
        currentText = releaseText
        invalidate()
    }

    override fun releaseToRefresh() {
        currentText = pullText
        invalidate()
    }

    override fun pullProgress(pullDistance: Float, pullProgress: Float) {}
    override fun refreshComplete() {}
    override fun reset() {}
}
