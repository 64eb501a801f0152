/*
 * Shows a welcome animation once the view model reports a logged-in user, then advances to the
 * next step. When started, the fragment first hooks the MotionLayout's transition listener and
 * then registers a logged-in callback with the view model. That callback loads the user's avatar
 * with Glide, writes the full name and runs the motion transition to its end state. Completing the
 * transition then triggers vm.next() after a delay, so the advance always follows the animation.
 */
package com.norleria.ui.fragments.starter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.bumptech.glide.Glide
import com.norleria.business.logic.starter.LoginWelcomeViewModel
import com.norleria.business.screens.starter.LoginWelcomeScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import java.io.File
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginWelcomeFragment :
    AbsFragment<LoginWelcomeScreen, LoginWelcomeViewModel>() {

    override val layout: Int = R.layout.fragment_login_welcome

    override val vm: LoginWelcomeViewModel by lazy { getViewModel() }

    override fun onStart() {
        super.onStart()

        // The listener is attached before the logged-in action is registered, so a transition
        // started by that action is already observed when it completes.
        requireView().findViewById<MotionLayout>(R.id.ml_login_welcome)
            .setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {

                }

                // Fires on any completed transition; the step advances only after the 500 ms
                // handed to delayMillis, leaving the end state visible briefly.
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    delayMillis(500L) {
                        vm.next()
                    }
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {

                }
            })

        vm.loggedInAction = { user ->
            val avatarView = requireView().findViewById<ImageView>(R.id.iv_login_welcome_avatar)
            // A null profilePictures or picture300 gives null, which matches no load branch below,
            // so no Glide request is made.
            val src: Any? = user.profilePictures?.picture300
            // Load the avatar only while the host activity is still alive
            val activity = getActivity(avatarView.context)
            // A finishing or destroyed activity skips only the image load; the name and transition
            // below still run.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // Any scale type except CENTER_CROP is replaced; for example FIT_XY becomes
                    // CENTER_INSIDE while CENTER_CROP is kept.
                    if (avatarView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        avatarView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(avatarView)
                    // Each branch calls the Glide load overload for that runtime type; any other
                    // type yields null.
                    val reqBuilder = when (src) {
                        is Uri -> manager.load(src)
                        is File -> manager.load(src)
                        is Bitmap -> manager.load(src)
                        is String -> manager.load(src)
                        is Int -> manager.load(src)
                        is Drawable -> manager.load(src)
                        else -> null
                    }
                    if (reqBuilder != null) {
                        val request = reqBuilder
                            .placeholder(R.drawable.ic_avatar_default)
                            .error(R.drawable.ic_avatar_default)
                        // Posting defers into() until the view has been laid out on its message
                        // queue.
                        avatarView.post { request.into(avatarView) }
                    }
                }
            }
            // Name and surname are joined with a single space.
            requireView().findViewById<AppCompatTextView>(R.id.tv_login_welcome_name).text =
                "${user.name} ${user.surname}"

            requireView().findViewById<MotionLayout>(R.id.ml_login_welcome).transitionToEnd()
        }
    }

}
