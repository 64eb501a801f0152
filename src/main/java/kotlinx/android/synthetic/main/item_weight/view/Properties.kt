/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_weight layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_weight.view

import android.view.View
import com.norleria.ui.R

val View.tv_weight_date get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_weight_date)
val View.tv_weight_delta get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_weight_delta)
val View.tv_weight_value get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_weight_value)
