/*
 * Runs the add-album-photo screen by wiring the date picker, the proceed button and the title
 * field to AddAlbumPhotoViewModel, and by drawing what the view model sends back. User edits write
 * vm.dateTimeSeconds and vm.title, and vm.dataChanged sends type, image URI, title and date to
 * fill the views. Button and callback wiring happens in onStart, but the title watcher is added
 * only after the enter transition, and every image goes through the private load helper.
 */
package com.norleria.ui.fragments.tools.album

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import com.norleria.business.logic.tools.album.AddAlbumPhotoViewModel
import com.norleria.business.screens.tools.album.AddAlbumPhotoScreen
import com.norleria.commons.getActivity
import com.norleria.commons.toLocalDate
import com.norleria.commons.toSeconds
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.resources.album.AlbumResources
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

class AddAlbumPhotoFragment : AbsFragment<AddAlbumPhotoScreen, AddAlbumPhotoViewModel>() {

    override val vm: AddAlbumPhotoViewModel by viewModel()
    override val layout = R.layout.fragment_add_album_photo

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById(R.id.tb_add_album_photo)
        view
            ?.findViewById<AppCompatTextView>(R.id.tv_add_album_photo_date_value)!!
            .setOnClickListener {
                // The picked date is stored in the view model as seconds. It is shown with the
                // same "dd MMMM yyyy" pattern that dataChanged uses, so 5 March 2021 reads "05
                // March 2021", with the month named in the default locale.
                ImDialogs.pastDate(context) {
                    vm.dateTimeSeconds = it.toSeconds(true)
                    view
                        ?.findViewById<AppCompatTextView>(R.id.tv_add_album_photo_date_value)!!
                        .text = it.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
                }
            }
        view
            ?.findViewById<ImButton>(R.id.bt_add_album_photo)!!
            .setOnClickListener { vm.proceed() }

        // The view model passes its whole state here, and every view is rebuilt from it. The album
        // icon is loaded without fitCenter, and the preview with fitCenter.
        vm.dataChanged = { type, imageUri, title, date ->
            val resources: AlbumResources = AlbumResources.fromType(type)
            view
                ?.findViewById<ImageView>(R.id.iv_add_album_photo_title)!!
                .load(resources.albumIconRes, false)
            view
                ?.findViewById<ImageView>(R.id.iv_add_album_photo_preview)!!
                .load(Uri.parse(imageUri), true)
            view
                ?.findViewById<AppCompatTextView>(R.id.tv_add_album_photo_title_chars)!!
                .text = getString(R.string.im_add_album_photo_chars, title.length)
            view
                ?.findViewById<AppCompatEditText>(R.id.et_add_album_photo_title)!!
                .setText(title)
            view
                ?.findViewById<AppCompatTextView>(R.id.tv_add_album_photo_date_value)!!
                .text = date.toLocalDate(true).format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
        }
        // The error must carry a message resource, because a null messageRes throws here.
        vm.error = { view.errorFeedback(it.messageRes!!) }
    }

    override fun onEnterTransitionFinished() {
        super.onEnterTransitionFinished()

        // Because the watcher is attached only after the enter transition, text that dataChanged
        // sets before then is not echoed back into vm.title.
        view
            ?.findViewById<TextView>(R.id.et_add_album_photo_title)!!
            .addTextChangedListener(object : TextWatcher {
                // Each edit recounts the characters and pushes the full text to vm.title. For
                // example, "hello" shows 5, and a null Editable counts as empty with 0.
                override fun afterTextChanged(text: Editable?) {
                    val value = text?.toString() ?: ""
                    view
                        ?.findViewById<AppCompatTextView>(R.id.tv_add_album_photo_title_chars)!!
                        .text = getString(R.string.im_add_album_photo_chars, value.length)
                    vm.title = value
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
            })
    }
}

// Loads the source into the image view with Glide, only while the hosting activity is alive.
private fun ImageView.load(src: Any?, fitCenter: Boolean) {
    // If there is no activity, or it is finishing or destroyed, the helper returns before any
    // Glide request is built.
    val activity = getActivity(context)
    if (activity == null || activity.isFinishing || activity.isDestroyed) return
    activity.runOnUiThread {
        // A view already set to CENTER_CROP keeps it, and any other scale type is replaced by
        // CENTER_INSIDE.
        if (scaleType != ImageView.ScaleType.CENTER_CROP) {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        val manager = Glide.with(this)
        // Only these source types become a request. Anything else, including null, gives no
        // builder, and the view is left unchanged.
        val reqBuilder: RequestBuilder<Drawable>? = when (src) {
            is Uri -> manager.load(src)
            is File -> manager.load(src)
            is Bitmap -> manager.load(src)
            is String -> manager.load(src)
            is Int -> manager.load(src)
            is Drawable -> manager.load(src)
            else -> null
        }
        if (reqBuilder != null) {
            // When fitCenter is true, Glide's fitCenter transform is added to the request, and
            // otherwise the source is loaded untransformed.
            val request = if (fitCenter) reqBuilder.fitCenter() else reqBuilder
            // post queues the into call on the view's message queue, so the load starts after the
            // current UI work instead of inline.
            post { request.into(this) }
        }
    }
}
