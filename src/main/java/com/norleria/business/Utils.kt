/*
 * Helpers that fetch Resources, the user repository and Moshi from Koin on each call instead of
 * holding them. One builds a support email intent whose subject carries the app version and, when
 * a user id exists, an id fragment. The other reads an internal notification payload from an
 * intent and passes it to a callback.
 */
package com.norleria.business

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes
import com.norleria.data.UserRepository
import com.norleria.models.domain.push.NotificationDetail
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object Utils : KoinComponent {
    fun supportEmailIntent(
        @StringRes userIdResource: Int = R.string.im_support_email_subject_user_id,
        @StringRes subjectResource: Int = R.string.im_support_email_subject,
    ): Intent {
        val resources = get<Resources>()
        val user = get<UserRepository>().user
        val userId = user?.id?.toString().orEmpty()
        // With no user or no id, the fragment stays empty so the subject template still gets both
        // arguments.
        val userIdStr = if (userId.isNotEmpty()) {
            resources.getString(userIdResource, userId)
        } else ""

        val subject = resources.getString(
            subjectResource,
            BuildConfig.VERSION_NAME,
            userIdStr
        )
        val body = resources.getString(R.string.im_support_email_body)
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("mailto:support@mail.example?&subject=${Uri.encode(subject)}&body=${
                Uri.encode(
                    body
                )
            }")
        )
    }

    /**
     * A parte all'url e checks, effettua lo slicing dell'intent per rimuovere il carico.
     */
    fun handleNotificationIntent(intent: Intent?, action: (NotificationDetail) -> Unit) {
        // Only intents whose url extra equals the internal scheme are handled; any other intent,
        // or null, is left as is.
        if (intent?.getStringExtra("url") == "imamma://internal") {
            val detailSrC = intent.getStringExtra("details")
            if (!detailSrC.isNullOrBlank()) {
                val detail =
                    get<Moshi>().adapter(NotificationDetail::class.java).fromJson(detailSrC)

                // Removing both extras before the callback means that handling the same intent
                // again finds no url and does nothing.
                intent.removeExtra("url")
                intent.removeExtra("details")

                detail?.let {
                    action.invoke(detail)
                }
            }
        }
    }
}
