/*
 * Image getter for HtmlTextView that loads each <img> source over HTTP with Glide. It hands back an
 * empty drawable at once; when the image arrives it is scaled down to the text width, put into
 * that drawable, and the text is set again so the lines make room for it.
 */
package com.norleria.ui.views.html

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HtmlHttpImageGetter(private val view: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val holder = UrlDrawable()
        Glide.with(view).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val maxWidth = view.width - view.paddingLeft - view.paddingRight
                val scale = if (maxWidth > 0 && resource.intrinsicWidth > maxWidth)
                    maxWidth.toFloat() / resource.intrinsicWidth else 1f
                val width = (resource.intrinsicWidth * scale).toInt()
                val height = (resource.intrinsicHeight * scale).toInt()
                resource.setBounds(0, 0, width, height)
                holder.setBounds(0, 0, width, height)
                holder.drawable = resource
                view.text = view.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.drawable = null
            }
        })
        return holder
    }

    private class UrlDrawable : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
