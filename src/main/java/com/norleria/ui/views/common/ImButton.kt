/*
 * Builds a button-like FrameLayout by inflating either a layout named in XML or a default one,
 * then finds a text view (tv_text) and four icon image views (start, top, end, bottom) by id. Each
 * public property stores its value and pushes it into the matching child. Checked state is kept
 * here and exposed through Checkable. It adds state_checked to the drawable state, and it can swap
 * the label between an on text and an off text. Enabled and activated changes are pushed to every
 * child, so their state-list drawables and colors follow the button.
 */
package com.norleria.ui.views.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.norleria.ui.R

class ImButton : FrameLayout, Checkable {

    /**
     * Holds the constructor's attribute set; nothing else in this class reads it.
     */
    val attrs: AttributeSet

    /**
     * Each setter below first stores the value in its backing field, then applies it to the child
     * with the matching id. If the inflated layout has no such id, the value is only stored and
     * nothing is shown. Setters need buttonView to be assigned, so they can only run after
     * inflation.
     */
    var text: String = ""
        set(value) {
            field = value
            buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.apply {
                setText(value)
            }
        }

    var textColor: ColorStateList? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.apply {
                setTextColor(value)
            }
        }

    /**
     * Holds a raw pixel size, because the setter uses COMPLEX_UNIT_PX. The default of 12 is
     * therefore 12 px, not 12 sp.
     */
    var textSize = 12f
        set(value) {
            field = value
            buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            }
        }

    var typeface: Typeface? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.apply {
                setTypeface(value)
            }
        }

    var textDrawableStart: Drawable? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_start)?.apply {
                setImageDrawable(value)
            }
        }
    var textDrawableStartTint: ColorStateList? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_start)?.apply {
                setImageTintList(value)
            }
        }
    /**
     * This initializer does not run the setter. The constructor later assigns the attribute value
     * with a GONE default, so after construction the start icon is GONE unless XML sets it.
     */
    var textDrawableStartVisibility = VISIBLE
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_start)?.apply {
                setVisibility(value)
            }
        }

    var textDrawableTop: Drawable? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_top)?.apply {
                setImageDrawable(value)
            }
        }
    var textDrawableTopTint: ColorStateList? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_top)?.apply {
                setImageTintList(value)
            }
        }
    var textDrawableTopVisibility = GONE
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_top)?.apply {
                setVisibility(value)
            }
        }

    var textDrawableEnd: Drawable? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_end)?.apply {
                setImageDrawable(value)
            }
        }
    var textDrawableEndTint: ColorStateList? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_end)?.apply {
                setImageTintList(value)
            }
        }
    var textDrawableEndVisibility = GONE
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_end)?.apply {
                setVisibility(value)
            }
        }

    var textDrawableBottom: Drawable? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_bottom)?.apply {
                setImageDrawable(value)
            }
        }
    var textDrawableBottomTint: ColorStateList? = null
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_bottom)?.apply {
                setImageTintList(value)
            }
        }
    var textDrawableBottomVisibility = GONE
        set(value) {
            field = value
            buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_bottom)?.apply {
                setVisibility(value)
            }
        }

    private var checked = false

    /**
     * Runs only from setChecked, and only when the value actually changes. During construction it
     * is still the empty default, so an XML checked="true" never reaches a listener.
     */
    var checkedAction: (Boolean) -> Unit = {}

    // When both are non-blank, the label switches between these on checked/activated changes
    private var textOn = ""
    private var textOff = ""

    /**
     * The extra state merged in by onCreateDrawableState while checked.
     */
    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    /**
     * Because inflate gets this view as its parent, it returns that parent. So this is the
     * ImButton itself, and every findViewById searches the whole inflated subtree.
     */
    private lateinit var buttonView: View

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrs = attrs

        // Uses no default style attribute and no default style resource, so values come only from
        // the XML attributes, the style they name, and the theme.
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ImButton, 0, 0)

        // The finally block recycles the typed array even if inflation or font loading throws.
        try {
            val buttonLayoutId = typedArray.getResourceId(R.styleable.ImButton_bt_layout, 0)

            // A resource id of 0 means the attribute is absent, so the default layout is used.
            buttonView = if (buttonLayoutId > 0) {
                inflate(context, buttonLayoutId, this)
            } else {
                inflate(context, R.layout.layout_button, this)
            }

            // Drawables and tints are assigned only when present, so the setters never clear a
            // child's XML-set image or tint with null.
            typedArray.getDrawable(R.styleable.ImButton_bt_text_drawable_start)?.apply {
                textDrawableStart = this
            }
            typedArray.getColorStateList(R.styleable.ImButton_bt_text_drawable_start_tint)?.apply {
                textDrawableStartTint = this
            }
            // The raw int goes straight to setVisibility, so the attribute must hold View's
            // VISIBLE, INVISIBLE or GONE values.
            textDrawableStartVisibility =
                typedArray.getInt(R.styleable.ImButton_bt_text_drawable_start_visibility, GONE)

            typedArray.getDrawable(R.styleable.ImButton_bt_text_drawable_top)?.apply {
                textDrawableTop = this
            }
            typedArray.getColorStateList(R.styleable.ImButton_bt_text_drawable_top_tint)?.apply {
                textDrawableTopTint = this
            }
            textDrawableTopVisibility =
                typedArray.getInt(R.styleable.ImButton_bt_text_drawable_top_visibility, GONE)

            typedArray.getDrawable(R.styleable.ImButton_bt_text_drawable_end)?.apply {
                textDrawableEnd = this
            }
            typedArray.getColorStateList(R.styleable.ImButton_bt_text_drawable_end_tint)?.apply {
                textDrawableEndTint = this
            }
            textDrawableEndVisibility =
                typedArray.getInt(R.styleable.ImButton_bt_text_drawable_end_visibility, GONE)

            typedArray.getDrawable(R.styleable.ImButton_bt_text_drawable_bottom)?.apply {
                textDrawableBottom = this
            }
            typedArray.getColorStateList(R.styleable.ImButton_bt_text_drawable_bottom_tint)?.apply {
                textDrawableBottomTint = this
            }
            textDrawableBottomVisibility =
                typedArray.getInt(R.styleable.ImButton_bt_text_drawable_bottom_visibility, GONE)

            typedArray.getColorStateList(R.styleable.ImButton_bt_text_color)?.apply {
                textColor = this
            }

            // getDimension converts to pixels. For example, 14sp at a scaled density of 2 gives
            // 28f.
            textSize = typedArray.getDimension(R.styleable.ImButton_bt_text_size, 12f)

            // Font loading is skipped in the layout editor preview.
            if (!isInEditMode) {
                val fontId =
                    typedArray.getResourceId(R.styleable.ImButton_bt_text_font_family, 0)
                if (fontId > 0) {
                    // If getFont returns null, typeface stays null and the text view keeps its
                    // current face.
                    ResourcesCompat.getFont(context, fontId)?.apply { typeface = this }
                }
            }

            // The label is set before textOn and textOff are read. With bt_checked true and both
            // texts non-blank, setChecked below replaces it with textOn. With bt_checked false,
            // setChecked returns early and the bt_text label stays, even if textOff is set.
            typedArray.getString(R.styleable.ImButton_bt_text)?.apply {
                text = this
            }

            typedArray.getString(R.styleable.ImButton_bt_text_on)?.apply {
                textOn = this
            }

            typedArray.getString(R.styleable.ImButton_bt_text_off)?.apply {
                textOff = this
            }

            // All-caps is applied only to the text view and is not stored in a property.
            buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.apply {
                isAllCaps = typedArray.getBoolean(R.styleable.ImButton_bt_text_all_caps, false)
            }

            // This goes through the overridden setEnabled, so the children are enabled or disabled
            // too.
            isEnabled = typedArray.getBoolean(R.styleable.ImButton_bt_enabled, true)
            setChecked(typedArray.getBoolean(R.styleable.ImButton_bt_checked, false))

        } finally {
            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_start)?.isEnabled = enabled
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_top)?.isEnabled = enabled
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_end)?.isEnabled = enabled
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_bottom)?.isEnabled = enabled
        buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.isEnabled = enabled
    }

    /**
     * Activated drives the same on/off label as checked, so whichever of the two changes last
     * decides the text.
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_start)?.isActivated = activated
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_top)?.isActivated = activated
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_end)?.isActivated = activated
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_bottom)?.isActivated = activated
        buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.isActivated = activated
        // The swap needs both texts to be non-blank; with only one set, the label is left alone.
        if (textOn.isNotBlank() && textOff.isNotBlank()) {
            text = if (activated) textOn else textOff
        }
    }

    /**
     * Refreshes each child first, then this view, which rebuilds its own state through
     * onCreateDrawableState.
     */
    override fun refreshDrawableState() {
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_start)?.refreshDrawableState()
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_top)?.refreshDrawableState()
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_end)?.refreshDrawableState()
        buttonView.findViewById<AppCompatImageView>(R.id.iv_icon_bottom)?.refreshDrawableState()
        buttonView.findViewById<AppCompatTextView>(R.id.tv_text)?.refreshDrawableState()
        super.refreshDrawableState()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        // Goes through setChecked, so the callback, the label swap and the state refresh all run.
        setChecked(!isChecked())
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing: there is no callback and no refresh.
        if (this.checked == checked) return
        this.checked = checked
        // The callback runs before the label and drawable state update. Inside it, isChecked
        // already returns the new value while the text still shows the old one.
        checkedAction(checked)
        if (textOn.isNotBlank() && textOff.isNotBlank()) {
            text = if (checked) textOn else textOff
        }
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one more slot than callers need, so mergeDrawableStates has room to write
        // state_checked into the first free position.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

}
