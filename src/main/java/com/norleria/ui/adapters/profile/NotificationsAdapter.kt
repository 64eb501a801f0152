/*
 * Lists user notifications in a RecyclerView, where each row shows the title, a relative time and
 * a background that marks it as read or unread. onBindViewHolder picks the Notification by
 * position, and NotificationViewHolder.bind styles the row and runs the title through format. A
 * tap anywhere on the row hands the Notification to actions.notification.
 */
package com.norleria.ui.adapters.profile

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.profile.NotificationsActions
import com.norleria.commons.toMilliseconds
import com.norleria.models.domain.usersnotifications.Notification
import com.norleria.ui.R
import com.norleria.ui.utils.timeago.TimeAgo
import kotlinx.android.synthetic.main.item_notification.view.*

class NotificationsAdapter(
    private val items: List<Notification>,
    private val actions: NotificationsActions
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(notification: Notification) {
            with(itemView) {
                // Both branches set a colour because rows are recycled, and setting only the
                // unread tint would leave it on read items.
                if (notification.read) {
                    setBackgroundColor(Color.WHITE)
                } else {
                    setBackgroundColor(Color.parseColor("#FFF7F8"))
                }

                tv_notification_message.text = format(notification.title)
                // The creation time is converted with toMilliseconds(true) and turned into text by
                // TimeAgo.using.
                tv_notification_time.text = TimeAgo.using(notification.createdDateTime.toMilliseconds(true))

                // Reassigned on each bind so that a recycled row reports the notification it now
                // shows.
                setOnClickListener {
                    actions.notification(notification)
                }
            }
        }
    }

    // Colors a leading "@name" up to the first space
    private fun format(title: String): SpannableStringBuilder {
        if (title.startsWith('@')) {
            // For "@user liked", endIndex is 5 and "@user" is coloured. With no space at all, as
            // in "@user", indexOfFirst gives -1 and the whole title is coloured.
            var endIndex = title.indexOfFirst { it == ' ' }
            if (endIndex == -1) {
                endIndex = title.length
            }
            val formattedTitle = SpannableStringBuilder(title)
            val color = ForegroundColorSpan(Color.parseColor("#E63271"))
            // The span covers indices 0 up to but not including endIndex. The inclusive flag only
            // matters for text inserted later at its edges, and this builder is never edited
            // again.
            formattedTitle.setSpan(color, 0, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return formattedTitle
        } else {
            // Titles that do not start with @, including an empty title, come back uncoloured but
            // in the same type, so the caller handles both cases alike.
            return SpannableStringBuilder(title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val current = items[position]
        holder.bind(current)
    }
}
