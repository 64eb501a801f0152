/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_fertility layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_fertility

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Typed as the ads module's AdImageView, so this file compiles only with that module available.
 */
val Fragment.iv_ads get() = SyntheticViews.find<com.norleria.ads.gui.views.AdImageView>(this, R.id.iv_ads)
/**
 * The drag hint has an image and a text, looked up separately, and each can be null on its own
 * only if the fragment has no view.
 */
val Fragment.iv_drag_to_open get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_drag_to_open)
val Fragment.iv_fertility_add_period get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_fertility_add_period)
/**
 * The effect image and its shadow are two distinct views, so a change to one leaves the other as
 * it was.
 */
val Fragment.iv_fertility_effect get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_fertility_effect)
val Fragment.iv_fertility_effect_shadow get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_fertility_effect_shadow)
/**
 * Typed as the platform RadioGroup, not the LayoutRadioGroup used on the add-pregnancy screen.
 */
val Fragment.rg_status get() = SyntheticViews.find<android.widget.RadioGroup>(this, R.id.rg_status)
/**
 * Typed as the app's SlidingPanelLayout, and the cast fails if the layout uses a different panel
 * class.
 */
val Fragment.spl_fertility get() = SyntheticViews.find<com.norleria.ui.views.slidingpanel.SlidingPanelLayout>(this, R.id.spl_fertility)
val Fragment.tb_fertility get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_fertility)
val Fragment.tv_drag_to_open get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_drag_to_open)
/**
 * Short, generic names such as tv_edit and tv_title clash with a property of the same name in
 * another layout's package when both are star-imported, so such a property has to be imported by
 * name.
 */
val Fragment.tv_edit get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_edit)
val Fragment.tv_fertility_day get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_day)
/**
 * The first, second and third items each pair a label view with a _value view, six lookups that
 * follow one naming pattern.
 */
val Fragment.tv_fertility_first_item get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_first_item)
val Fragment.tv_fertility_first_item_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_first_item_value)
/**
 * The two info texts are independent lookups numbered 1 and 2.
 */
val Fragment.tv_fertility_info_1 get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_info_1)
val Fragment.tv_fertility_info_2 get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_info_2)
val Fragment.tv_fertility_second_item get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_second_item)
val Fragment.tv_fertility_second_item_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_second_item_value)
val Fragment.tv_fertility_third_item get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_third_item)
val Fragment.tv_fertility_third_item_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_third_item_value)
/**
 * Looked up like the rest, with a fresh search and a null result while the fragment has no view.
 */
val Fragment.tv_fertility_week_day get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_fertility_week_day)
/**
 * Typed AppCompatTextView, so the cast fails if the layout's title is a different class.
 */
val Fragment.tv_title get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_title)
