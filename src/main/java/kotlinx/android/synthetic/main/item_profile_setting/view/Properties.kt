/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_profile_setting layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_profile_setting.view

import android.view.View
import com.norleria.ui.R

val View.tv_profile_setting get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_profile_setting)
