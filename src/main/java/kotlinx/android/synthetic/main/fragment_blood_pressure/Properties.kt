/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_blood_pressure layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_blood_pressure

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Typed AppCompatButton, whereas the confirm buttons of the add screens are ImButton, so each
 * layout's own class decides the cast.
 */
val Fragment.bt_blood_pressure get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatButton>(this, R.id.bt_blood_pressure)
/**
 * Typed as the app's EmptyView, so reading it throws ClassCastException if the id holds any other
 * view class.
 */
val Fragment.ev_blood_pressure get() = SyntheticViews.find<com.norleria.ui.views.empty.EmptyView>(this, R.id.ev_blood_pressure)
/**
 * i_ads is a plain View, so only View members such as visibility are reachable without a cast.
 */
val Fragment.i_ads get() = SyntheticViews.find<android.view.View>(this, R.id.i_ads)
/**
 * iv_info is also declared for fragment_albums with the same receiver and type. A file that
 * star-imports both packages gets an ambiguity error at each use, so one of them has to be
 * imported by name.
 */
val Fragment.iv_info get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_info)
val Fragment.rv_blood_pressure_history get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_blood_pressure_history)
val Fragment.tb_blood_pressure get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_blood_pressure)
/**
 * The day, max and min readings each come as a label view plus a _value view, six lookups in all.
 */
val Fragment.tv_blood_pressure_day get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_day)
val Fragment.tv_blood_pressure_day_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_day_value)
val Fragment.tv_blood_pressure_max get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_max)
val Fragment.tv_blood_pressure_max_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_max_value)
val Fragment.tv_blood_pressure_min get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_min)
val Fragment.tv_blood_pressure_min_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_min_value)
/**
 * Like the other properties here, it gives null when read before the fragment has a view.
 */
val Fragment.tv_blood_pressure_no_values get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_no_values)
val Fragment.tv_blood_pressure_view_all get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_blood_pressure_view_all)
