/*
 * Text view that shows an HTML fragment: links are clickable and <img> tags are filled by the given
 * image getter.
 */
package com.norleria.ui.views.html

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setHtml(html: String, imageGetter: Html.ImageGetter? = null) {
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
