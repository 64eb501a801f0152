/*
 * A card view whose stroke color and width are held by a MaterialCardViewHelper. Every
 * corner-radius change also refreshes that helper's foreground. The helper is built once, in the
 * constructor, from styled attributes.
 */
package com.norleria.ui.views.card

import android.content.Context
import android.util.AttributeSet
import com.norleria.ui.R

class ImMaterialCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cv_card_view_style
) :
    ImCardView(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init. All stroke properties and radius setters go through it.
     */
    private val cardViewHelper: MaterialCardViewHelper

    var strokeColor: Int
        get() = cardViewHelper.strokeColor
        set(value) {
            cardViewHelper.strokeColor = value
        }

    var strokeWidth: Int
        get() = cardViewHelper.strokeWidth
        set(value) {
            cardViewHelper.strokeWidth = value
        }

    override fun setTopLeftRadius(radius: Float) {
        super.setTopLeftRadius(radius)
        // This runs after the base setter has stored the radius, so the helper rebuilds its
        // foreground from the new value. The other three corner setters keep the same order.
        cardViewHelper.updateForeground()
    }

    override fun setTopRightRadius(radius: Float) {
        super.setTopRightRadius(radius)
        cardViewHelper.updateForeground()
    }

    override fun setBottomLeftRadius(radius: Float) {
        super.setBottomLeftRadius(radius)
        cardViewHelper.updateForeground()
    }

    override fun setBottomRightRadius(radius: Float) {
        super.setBottomRightRadius(radius)
        cardViewHelper.updateForeground()
    }

    init {
        // Values come first from the XML attributes, then from the theme style named by
        // defStyleAttr, then from Widget_MaterialComponents_ImCardView when the theme sets none.
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImMaterialCardView,
            defStyleAttr,
            R.style.Widget_MaterialComponents_ImCardView
        )
        cardViewHelper = MaterialCardViewHelper(this).apply {
            loadFromAttributes(styledAttrs)
        }
        // Recycled only after loadFromAttributes has read it, because a recycled TypedArray must
        // not be read again.
        styledAttrs.recycle()
    }
}
