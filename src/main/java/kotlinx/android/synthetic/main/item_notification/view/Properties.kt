/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_notification layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_notification.view

import android.view.View
import com.norleria.ui.R

val View.tv_notification_message get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_notification_message)
val View.tv_notification_time get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_notification_time)
