/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_add_event layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_add_event

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Every property here searches the fragment's current view again on each read, and nothing is
 * cached. A read before the view exists or after it is destroyed gives null. When an id names a
 * view of another class, the ClassCastException is thrown at the moment the property is read.
 */
val Fragment.bt_done get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_done)
val Fragment.et_add_event_note get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatEditText>(this, R.id.et_add_event_note)
val Fragment.et_add_event_title get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatEditText>(this, R.id.et_add_event_title)
/**
 * This switch's checked state belongs to the view, so reading it after the view is gone is not
 * possible through this property.
 */
val Fragment.sw_add_event_notification get() = SyntheticViews.find<androidx.appcompat.widget.SwitchCompat>(this, R.id.sw_add_event_notification)
val Fragment.tb_event get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_event)
val Fragment.tv_add_event_notice_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_add_event_notice_value)
val Fragment.tv_add_event_pick_date get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_add_event_pick_date)
val Fragment.tv_add_event_pick_time get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_add_event_pick_time)
val Fragment.tv_event_notice get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_event_notice)
/**
 * Typed as plain View, so only View members are reachable without a further cast.
 */
val Fragment.v_event_notification_line get() = SyntheticViews.find<android.view.View>(this, R.id.v_event_notification_line)
