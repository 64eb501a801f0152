/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_weight_detail layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_weight_detail.view

import android.view.View
import com.norleria.ui.R

val View.iv_weight_detail_delete get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_weight_detail_delete)
val View.tv_weight_detail_date get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_weight_detail_date)
val View.tv_weight_detail_delta get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_weight_detail_delta)
val View.tv_weight_detail_value get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_weight_detail_value)
