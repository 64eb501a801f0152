/*
 * Shows photos as rounded thumbnails with a type icon and title, and each tap hands the photo and
 * the row's on-screen bounds to the actions object. Rows are bound by position from the list, and
 * images go through a private Glide helper that loads nothing once the hosting activity is gone.
 */
package com.norleria.ui.adapters.tools.album

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norleria.business.actions.tools.album.AlbumsActions
import com.norleria.commons.dp
import com.norleria.commons.getActivity
import com.norleria.commons.rect
import com.norleria.database.tables.Photo
import com.norleria.ui.R
import com.norleria.ui.resources.album.AlbumResources
import java.io.File

class RecentPhotosAdapter(
	private val items: List<Photo>,
	val actions: AlbumsActions
) : RecyclerView.Adapter<RecentPhotosAdapter.AlbumViewHolder>() {

	inner class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		fun bind(photo: Photo) {
			val resources = AlbumResources.fromType(photo.type)
			itemView.setOnClickListener {
				// The row's bounds are read when the tap happens, not when the row is bound.
				actions.photo(photo, itemView.rect())
			}

			itemView.findViewById<ImageView>(R.id.iv_album_photo).load(Uri.parse(photo.imageUri)) {
				// override(300) asks Glide for a 300 by 300 pixel target, and the corner radius is
				// 10 converted through dp().
				it.override(300)
					.transform(RoundedCorners(10.dp()))
			}

			itemView.findViewById<ImageView>(R.id.iv_album_photo_type)
				.load(resources.albumIconWhiteRes)

			itemView.findViewById<AppCompatTextView>(R.id.tv_album_photo_description).text = photo.title
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.item_album_photo_small, parent, false)
		return AlbumViewHolder(view)
	}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
		holder.bind(items[position])
	}

}

// Loads the source with Glide on the UI thread, only while the hosting activity is still alive.
private inline fun ImageView.load(
	src: Any?,
	crossinline options: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it }
) {
	val activity = getActivity(context)
	// Nothing is loaded when no activity is found or it is finishing or destroyed, because Glide
	// does not accept requests for a destroyed activity.
	if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
		activity.runOnUiThread {
			// A CENTER_CROP scale type from the layout is kept, and any other scale type becomes
			// CENTER_INSIDE.
			if (scaleType != ImageView.ScaleType.CENTER_CROP) {
				scaleType = ImageView.ScaleType.CENTER_INSIDE
			}
			val manager: RequestManager = Glide.with(this)
			// The Glide load overload is chosen by the source's runtime type, so a null or
			// unsupported source gives no request and the view is left unchanged.
			val request: RequestBuilder<Drawable>? = when (src) {
				is Uri -> manager.load(src)
				is File -> manager.load(src)
				is Bitmap -> manager.load(src)
				is String -> manager.load(src)
				is Int -> manager.load(src)
				is Drawable -> manager.load(src)
				else -> null
			}
			if (request != null) {
				val reqBuilder = options(request)
				// into() is posted to the view, so it runs in a later main-thread message.
				post { reqBuilder.into(this) }
			}
		}
	}
}
