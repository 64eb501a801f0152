/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_add_pregnancy layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_add_pregnancy

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * These lookups work like the other fragment properties: each read repeats findViewById on the
 * fragment's view and gives null while there is none, so a value needed many times is cheaper to
 * hold in a local.
 */
val Fragment.bt_add_pregnancy_confirm get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_add_pregnancy_confirm)
val Fragment.iv_add_pregnancy_date_type get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_add_pregnancy_date_type)
/**
 * The group and its two buttons are separate lookups. The group uses LayoutRadioGroup and the
 * buttons use LayoutRadioButton, and each cast fails if the layout holds a different class.
 */
val Fragment.rb_add_pregnancy_conception get() = SyntheticViews.find<com.norleria.ui.views.common.radio.LayoutRadioButton>(this, R.id.rb_add_pregnancy_conception)
val Fragment.rb_add_pregnancy_last_period get() = SyntheticViews.find<com.norleria.ui.views.common.radio.LayoutRadioButton>(this, R.id.rb_add_pregnancy_last_period)
val Fragment.rg_add_pregnancy_date_type get() = SyntheticViews.find<com.norleria.ui.views.common.radio.LayoutRadioGroup>(this, R.id.rg_add_pregnancy_date_type)
val Fragment.tb_add_pregnancy get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_add_pregnancy)
/**
 * The date text and the date-type text are distinct ids and are read independently.
 */
val Fragment.tv_add_pregnancy_date get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_add_pregnancy_date)
val Fragment.tv_add_pregnancy_date_type get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_add_pregnancy_date_type)
