/*
 * Shows an optional title above three fixed shortcut slots inflated from a layout. Each slot gets
 * a name and an icon looked up from a ShortcutType, and each runs its own replaceable callback on
 * long touch. The title comes from android:text in XML or from title and titleRes, and editor
 * previews get three sample shortcuts.
 */
package com.norleria.ui.views.shortcuts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

import com.norleria.models.enums.ShortcutType
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemShortcutBinding
import com.norleria.ui.resources.shortcuts.ShortcutResources
import com.norleria.ui.utils.animation.LongTouchAnimation

class ShortcutsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: AppCompatTextView
    private val shortcut1View: View
    private val shortcut2View: View
    private val shortcut3View: View

    /**
     * The long-touch handlers call these through a lambda on every use, so assigning a new action
     * later takes effect without rebinding the views.
     */
    var action1: () -> Unit = {}
    var action2: () -> Unit = {}
    var action3: () -> Unit = {}

    init {
        inflate(context, R.layout.layout_shortcuts, this)

        titleView = findViewById(R.id.tv_shortcuts_title)
        shortcut1View = findViewById(R.id.i_shortcuts_1)
        shortcut2View = findViewById(R.id.i_shortcuts_2)
        shortcut3View = findViewById(R.id.i_shortcuts_3)

        // Wrapping the call in a lambda, instead of passing action1 itself, is what makes a later
        // reassignment of action1 visible here.
        LongTouchAnimation(shortcut1View) { action1() }
        LongTouchAnimation(shortcut2View) { action2() }
        LongTouchAnimation(shortcut3View) { action3() }

        if (isInEditMode) {
            shortcuts(ShortcutType.WeekVideos, ShortcutType.MyDates, ShortcutType.SingleFetus3d)
        }

        initWithAttributes(attrs)
    }

    /**
     * A blank title, including whitespace-only text, hides the view with GONE so it takes no
     * space; any other text shows it again.
     */
    fun title(title: String) {
        if (title.isNotBlank()) {
            titleView.text = title
            titleView.visibility = VISIBLE
        } else {
            titleView.visibility = GONE
        }
    }

    fun titleRes(@StringRes titleRes: Int) {
        val str = resources.getString(titleRes)
        title(str)
    }

    fun shortcuts(s1: ShortcutType, s2: ShortcutType, s3: ShortcutType) {
        setupShortcut(s1, shortcut1View)
        setupShortcut(s2, shortcut2View)
        setupShortcut(s3, shortcut3View)
    }

    private fun setupShortcut(type: ShortcutType, view: View) {
        val res = ShortcutResources.fromType(type)
        // Binds the included item layout on every call, so calling shortcuts again replaces the
        // name and icon in place.
        ItemShortcutBinding.bind(view).apply {
            tvShortcutName.setText(res.nameRes)
            ivShortcutIcon.setImageResource(res.iconRes)
        }
    }

    private fun initWithAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ShortcutsView).apply {
                // A missing android:text attribute becomes an empty string, which hides the title.
                title(getString(R.styleable.ShortcutsView_android_text) ?: "")

                // Releases the TypedArray once the title has been read; nothing is read from it
                // afterward.
                recycle()
            }
        }
    }
}
