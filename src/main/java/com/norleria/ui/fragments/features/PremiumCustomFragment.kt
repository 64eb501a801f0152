/*
 * Shows a locked-feature screen that varies with a PremiumCustomType. The register, login and back
 * taps are passed to the view model. The view model's typeChanged callback fills three text views
 * from PremiumCustomResources. It then shows the content either as a looping video, for BirthList,
 * or as an image loaded with Glide. The callback is set in onStart because it reads views through
 * requireView(), which throws when the fragment has no view.
 */
package com.norleria.ui.fragments.features

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.norleria.business.logic.features.PremiumCustomViewModel
import com.norleria.business.screens.features.PremiumCustomScreen
import com.norleria.commons.getActivity
import com.norleria.models.enums.PremiumCustomType
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.resources.premium.PremiumCustomResources
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PremiumCustomFragment : AbsFragment<PremiumCustomScreen, PremiumCustomViewModel>() {

    override val vm: PremiumCustomViewModel by viewModel()
    override val layout: Int = R.layout.fragment_premium_custom

    override fun onStart() {
        super.onStart()

        // Listeners are attached again on every onStart. Each tap only calls the view model and
        // keeps no state in the fragment.
        requireView().findViewById<ImButton>(R.id.bt_premium_custom_register).setOnClickListener { vm.register() }
        requireView().findViewById<ImButton>(R.id.bt_premium_custom_login).setOnClickListener { vm.login() }
        requireView().findViewById<AppCompatImageView>(R.id.iv_premium_custom_back).setOnClickListener { vm.close() }

        // Runs with the new type. The three text views are always updated before the content
        // branch is chosen.
        vm.typeChanged = {
            val resources = PremiumCustomResources.fromType(it)

            requireView().findViewById<AppCompatTextView>(R.id.tv_premium_custom_function)
                    .setText(resources.functionRes)

            requireView().findViewById<AppCompatTextView>(R.id.tv_premium_custom_blocked)
                    .setText(resources.titleRes)

            requireView().findViewById<AppCompatTextView>(R.id.tv_premium_custom_description)
                    .setText(resources.descriptionRes)

            when (it) {
                // BirthList is the only type shown as video. Every other type goes to the image
                // branch below.
                PremiumCustomType.BirthList -> {
                    // The content resource is turned into a raw-resource URI that
                    // RawResourceDataSource can open.
                    requireView().findViewById<VideoView>(R.id.vv_premium_custom_video)
                            .setVideoURI(RawResourceDataSource.buildRawResourceUri(resources.contentRes));

                    // REPEAT_MODE_ALL loops the clip. It is set before start() so playback begins
                    // already looping.
                    requireView().findViewById<VideoView>(R.id.vv_premium_custom_video)
                            .setRepeatMode(Player.REPEAT_MODE_ALL);

                    requireView().findViewById<VideoView>(R.id.vv_premium_custom_video)
                            .start()
                }

                else -> {
                    val image = requireView().findViewById<ImageView>(R.id.iv_premium_custom_image)
                    // Typed as Any? so the when below can choose a Glide load overload by the
                    // content's runtime type.
                    val model: Any? = resources.contentRes

                    // Only load into a view whose activity is still alive
                    getActivity(image.context)?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }?.runOnUiThread {
                        // A CENTER_CROP scale type is kept. Any other, for example FIT_XY, becomes
                        // CENTER_INSIDE, which shrinks a large image to fit and never enlarges a
                        // small one.
                        if (image.scaleType != ImageView.ScaleType.CENTER_CROP) {
                            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }

                        with(Glide.with(image)) {
                            // Each branch returns a request builder. A type not listed, or null,
                            // gives null, so the let is skipped and nothing is loaded.
                            when (model) {
                                is Uri -> load(model)
                                is File -> load(model)
                                is Bitmap -> load(model)
                                is String -> load(model)
                                is Int -> load(model)
                                is Drawable -> load(model)
                                else -> null
                            }
                        }?.let {
                            // into() is posted to the view's message queue, so the request is
                            // attached on a later turn rather than inside this block.
                            image.post { it.into(image) }
                        }
                    }
                }
            }
        }
    }

}
