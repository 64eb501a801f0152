/*
 * A checkable frame that wraps a layout inflated from the lrb_layout attribute and gives it a
 * radio-style selected look. The constructor inflates that layout and finds the text, image and
 * background views inside it by id. It then fills them from attributes and applies the initial
 * checked state. setChecked updates the state in check, fires checkedChangeAction and copies the
 * state to the layout's children as their activated flag, which selectors can use for the look.
 * Clicks on the inner layout are only reported through clickAction, so any state change is left to
 * the caller, and images load through Glide on the activity's UI thread.
 */
package com.norleria.ui.views.common.radio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.norleria.commons.getActivity
import com.norleria.ui.R
import java.io.File

@Suppress("MemberVisibilityCanBePrivate")
class LayoutRadioButton(context: Context, val attrs: AttributeSet) : FrameLayout(context, attrs), Checkable {

    /**
     * Backing state for Checkable. It starts false, so a setChecked(false) call during init
     * changes nothing.
     */
    private var check = false

    /**
     * Called from setChecked only when the state really changes. It is initialized before the init
     * block runs, so an initially checked button calls this no-op default rather than a caller's
     * handler.
     */
    var checkedChangeAction: (LayoutRadioButton, Boolean) -> Unit = { _, _ ->
    }
    /**
     * Invoked by the inner layout's click listener with the current state. The view does not check
     * itself on click.
     */
    var clickAction: (LayoutRadioButton, Boolean) -> Unit = { _, _ ->
    }

    /**
     * These stay null when the matching attribute is missing or the id isn't inside layout, and
     * every later setter then does nothing for that view.
     */
    var layout: ViewGroup? = null
    var textView: AppCompatTextView? = null
    var imageView: AppCompatImageView? = null
    var backgroundView: AppCompatImageView? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LayoutRadioButton, 0, 0)
        try {
            val layoutId = typedArray.getResourceId(R.styleable.LayoutRadioButton_lrb_layout, 0)
            if (layoutId > 0) {
                // Inflated without a parent and then added, so the layout becomes a child of this
                // frame.
                layout = inflate(context, layoutId, null) as ViewGroup
                addView(layout)
            }

            // Ids are looked up inside layout, which is why the layout must be inflated first.
            // Without a layout they stay null.
            val itemTextViewId = typedArray.getResourceId(R.styleable.LayoutRadioButton_lrb_item_text_view, 0)
            if (itemTextViewId > 0) {
                textView = layout?.findViewById(itemTextViewId)
            }
            val itemImageViewId = typedArray.getResourceId(R.styleable.LayoutRadioButton_lrb_item_image_view, 0)
            if (itemImageViewId > 0) {
                imageView = layout?.findViewById(itemImageViewId)
            }
            val backgroundViewId = typedArray.getResourceId(R.styleable.LayoutRadioButton_lrb_background_view, 0)
            if (backgroundViewId > 0) {
                backgroundView = layout?.findViewById(backgroundViewId)
            }

            val itemText = typedArray.getString(R.styleable.LayoutRadioButton_lrb_item_text)
            if (itemText != null) {
                textView?.text = itemText
            }
            val itemDrawableResource = typedArray.getResourceId(R.styleable.LayoutRadioButton_lrb_item_image, 0)
            if (itemDrawableResource > 0) {
                val drawable = ResourcesCompat.getDrawable(resources, itemDrawableResource, null)
                imageView?.setImageDrawable(drawable)
            }
            val itemBackgroundResource = typedArray.getResourceId(R.styleable.LayoutRadioButton_lrb_background, 0)
            if (itemBackgroundResource > 0) {
                val drawable = ResourcesCompat.getDrawable(resources, itemBackgroundResource, null)
                backgroundView?.setImageDrawable(drawable)
            }

            // Applied last so refreshDrawableState can reach the children found above.
            val checked = typedArray.getBoolean(R.styleable.LayoutRadioButton_lrb_item_checked, false)
            setChecked(checked)
        } finally {
            // Recycled in finally so the TypedArray is released even if inflation or a lookup
            // throws.
            typedArray.recycle()
        }
        // Set only if a layout exists. Without lrb_layout there is no listener and clickAction
        // never fires.
        layout?.setOnClickListener {
            clickAction(this, check)
        }
    }

    /**
     * Declared after init, so its default only sets the field. The setter isn't run and the text
     * from lrb_item_text stays shown.
     */
    var text = ""
        set(value) {
            field = value
            textView?.text = field
        }

    var image: Drawable? = null
        set(value) {
            field = value
            // Nothing happens unless the image view exists and its context resolves to an activity
            // that is neither finishing nor destroyed.
            imageView?.let { imageView ->
                getActivity(imageView.context)?.also {
                    if (!it.isFinishing && !it.isDestroyed) {
                        it.runOnUiThread {
                            // Any scale type other than CENTER_CROP is replaced; FIT_XY, for
                            // example, becomes CENTER_INSIDE.
                            if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }
                            val manager = Glide.with(imageView)
                            val source: Any? = value
                            // Picks the matching Glide load overload. A Drawable takes the
                            // Drawable branch, while null yields no request and leaves the
                            // previous image in place.
                            val request = when (source) {
                                is Uri -> manager.load(source)
                                is File -> manager.load(source)
                                is Bitmap -> manager.load(source)
                                is String -> manager.load(source)
                                is Int -> manager.load(source)
                                is Drawable -> manager.load(source)
                                else -> null
                            }

                            if (request != null) {
                                // Posted so that into runs on a later pass of the view's message
                                // queue rather than inside the runOnUiThread block.
                                imageView.post { request.into(imageView) }
                            }
                        }
                    }
                }
            }
        }

    var backgroundImage: Drawable? = null
        set(value) {
            field = value
            // Follows the same path as image, aimed at backgroundView.
            backgroundView?.let { backgroundView ->
                getActivity(backgroundView.context)?.also {
                    if (!it.isFinishing && !it.isDestroyed) {
                        it.runOnUiThread {
                            if (backgroundView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                backgroundView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }
                            val manager = Glide.with(backgroundView)
                            val source: Any? = value
                            val request = when (source) {
                                is Uri -> manager.load(source)
                                is File -> manager.load(source)
                                is Bitmap -> manager.load(source)
                                is String -> manager.load(source)
                                is Int -> manager.load(source)
                                is Drawable -> manager.load(source)
                                else -> null
                            }

                            if (request != null) {
                                backgroundView.post { request.into(backgroundView) }
                            }
                        }
                    }
                }
            }
        }

    override fun isChecked(): Boolean {
        return check
    }

    /**
     * Only turns the button on, so a checked button stays checked, as with a radio button.
     */
    override fun toggle() {
        if (!isChecked()) {
            setChecked(!isChecked())
        }
    }

    /**
     * Equal values return early, so a repeated call causes no callback or redraw.
     */
    override fun setChecked(checked: Boolean) {
        if (check != checked) {
            check = checked
            checkedChangeAction(this, check)
            refreshDrawableState()
        }
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        // The layout itself is always activated and only its direct children follow check. When
        // unchecked, the children are inactive while the layout stays activated.
        layout?.isActivated = true
        layout?.children?.forEach { it.isActivated = check }
    }


    companion object {

        /**
         * Both attributes are needed for this adapter to apply. The image view is searched for
         * under view, and the resource id is loaded as an Int through Glide in the same way as the
         * image setter.
         */
        @BindingAdapter("lrb_item_image", "lrb_item_image_view")
        @JvmStatic
        fun setImage(view: View, resourcesId: Int, imageViewId: Int) {
            view.findViewById<AppCompatImageView?>(imageViewId)?.let { imageView ->
                val value: Any? = resourcesId
                getActivity(imageView.context)?.also {
                    if (!it.isFinishing && !it.isDestroyed) {
                        it.runOnUiThread {
                            if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }
                            val manager = Glide.with(imageView)
                            val request = when (value) {
                                is Uri -> manager.load(value)
                                is File -> manager.load(value)
                                is Bitmap -> manager.load(value)
                                is String -> manager.load(value)
                                is Int -> manager.load(value)
                                is Drawable -> manager.load(value)
                                else -> null
                            }

                            if (request != null) {
                                imageView.post { request.into(imageView) }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Does nothing if no view with textViewId is found under view.
         */
        @BindingAdapter("lrb_item_text", "lrb_item_text_view")
        @JvmStatic
        fun setText(view: View, text: String, textViewId: Int) {
            view.findViewById<AppCompatTextView?>(textViewId)?.let {
                it.text = text
            }
        }
    }
}
