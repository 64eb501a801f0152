/*
 * Shows an empty-list message and a call-to-action label taken from XML attributes or setters. Its
 * visibility is toggled by whether a list is empty. Every constructor inflates the layout before
 * any attribute is read, because the text setters look up child views of that layout. Clicks on
 * the whole view run action.
 */
package com.norleria.ui.views.empty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R

class EmptyView  : FrameLayout {

    var mainText: String = ""
        set(value) {
            field = value
            // This only works after init has inflated the layout; before that, findViewById
            // returns null and the assignment fails.
            findViewById<AppCompatTextView>(R.id.tv_empty_list_message).text = value
        }

    var ctaText: String = ""
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.tv_empty_list_cta).text = value
        }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        View.inflate(context, R.layout.layout_empty_list, this)
        if (attributeSet != null) {
            val attr = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
            mainText = attr.getString(R.styleable.EmptyView_ev_main_text) ?: ""
            ctaText = attr.getString(R.styleable.EmptyView_ev_cta_text) ?: ""
            findViewById<AppCompatTextView>(R.id.tv_empty_list_message).text = mainText
            findViewById<AppCompatTextView>(R.id.tv_empty_list_cta).text = ctaText

            // A colour value of 0 is treated as unset. A fully transparent colour therefore leaves
            // the layout's own text colour in place.
            if (attr.getColor(R.styleable.EmptyView_ev_cta_text_color, 0) != 0) {
                findViewById<AppCompatTextView>(R.id.tv_empty_list_cta).setTextColor(
                    attr.getColor(
                        R.styleable.EmptyView_ev_cta_text_color,
                        0
                    )
                )
            }
            // The typed array must be recycled after the last read and not used again afterwards.
            attr.recycle()
        }
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context, attributeSet)
    }

    var action: () -> Unit = {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Because the lambda reads action when clicked, a later reassignment takes effect. Android
        // calls onFinishInflate only for XML inflation, so a view built in code gets no listener
        // here.
        setOnClickListener { action.invoke() }
    }

    fun update(emptyList: Boolean) {
        // GONE also removes the view from layout, not just from sight.
        visibility = if (emptyList) View.VISIBLE else View.GONE

    }
}
