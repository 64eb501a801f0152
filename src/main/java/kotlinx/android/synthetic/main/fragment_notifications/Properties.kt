/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_notifications layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_notifications

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * The empty-state image and text are two lookups, and a caller switches them together with the two
 * lists.
 */
val Fragment.iv_notifications_empty get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_notifications_empty)
/**
 * The list of previous notifications and the list of those to read are separate RecyclerViews,
 * each with its own lookup.
 */
val Fragment.rv_notifications_previous get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_notifications_previous)
val Fragment.rv_notifications_to_read get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_notifications_to_read)
val Fragment.tb_notifications get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_notifications)
val Fragment.tv_notifications_empty get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_notifications_empty)
/**
 * Each list's heading is a label view plus a _value view, four text lookups in all.
 */
val Fragment.tv_notifications_previous get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_notifications_previous)
val Fragment.tv_notifications_previous_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_notifications_previous_value)
val Fragment.tv_notifications_to_read get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_notifications_to_read)
val Fragment.tv_notifications_to_read_value get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_notifications_to_read_value)
/**
 * The four separators are typed as plain View and are told apart only by the suffix 2, 3 or 4.
 * v_separator itself has no number.
 */
val Fragment.v_separator get() = SyntheticViews.find<android.view.View>(this, R.id.v_separator)
val Fragment.v_separator_2 get() = SyntheticViews.find<android.view.View>(this, R.id.v_separator_2)
val Fragment.v_separator_3 get() = SyntheticViews.find<android.view.View>(this, R.id.v_separator_3)
/**
 * Gives null, like all the others, when read before the fragment's view is created or after it is
 * destroyed.
 */
val Fragment.v_separator_4 get() = SyntheticViews.find<android.view.View>(this, R.id.v_separator_4)
