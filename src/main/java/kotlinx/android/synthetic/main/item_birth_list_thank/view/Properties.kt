/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_birth_list_thank layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_birth_list_thank.view

import android.view.View
import com.norleria.ui.R

val View.tv_birth_list_thank_date get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_birth_list_thank_date)
val View.tv_birth_list_thank_message get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_birth_list_thank_message)
