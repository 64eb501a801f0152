/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_menstrual_history layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_menstrual_history.view

import android.view.View
import com.norleria.ui.R

val View.cl_background get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_background)
val View.tv_menstrual_history_date get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_menstrual_history_date)
val View.tv_menstrual_history_duration_days get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_menstrual_history_duration_days)
