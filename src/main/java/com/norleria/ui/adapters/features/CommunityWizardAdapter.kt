/*
 * Shows the pages of a community feature wizard as RecyclerView items, one fixed layout per page.
 * The constructor flag picks the page list once, and each bind looks up that page's resources to
 * build a text whose part after a '|' marker is coloured, a description and an image. The image
 * goes through Glide only while the hosting activity is neither finishing nor destroyed, and the
 * load is chosen by the runtime type of the image source.
 */
package com.norleria.ui.adapters.features

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.enums.CommunityWizardPage
import com.norleria.ui.resources.community.CommunityWizardPageResources
import java.io.File

class CommunityWizardAdapter(credentials: Boolean) : RecyclerView.Adapter<CommunityWizardAdapter.CommunityWizardPageViewHolder>() {
    /**
     * With credentials the list has four pages, Social, Cloud, Tools and Answers; without them
     * Profile is added as a fifth, and the order here is the order shown.
     */
    private val items: List<CommunityWizardPage> = if (credentials)
        listOf(
            CommunityWizardPage.Social,
            CommunityWizardPage.Cloud,
            CommunityWizardPage.Tools,
            CommunityWizardPage.Answers
        ) else
        listOf(
            CommunityWizardPage.Social,
            CommunityWizardPage.Cloud,
            CommunityWizardPage.Tools,
            CommunityWizardPage.Answers,
            CommunityWizardPage.Profile
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityWizardPageViewHolder {
        // Every page uses the same layout, so viewType is ignored.
        return CommunityWizardPageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_community_wizard_feature, parent, false))
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: CommunityWizardPageViewHolder, position: Int) = holder.bind(items[position])

    inner class CommunityWizardPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(page: CommunityWizardPage) {
            val type = CommunityWizardPageResources.fromType(page)
            // The string marks where the coloured part begins with a '|' character, which is
            // removed before display.
            val sb = itemView.resources.getString(type.textRes)
            val start = sb.indexOf('|')
            // end is one less than the raw length because dropping the marker shortens the text by
            // one; for "Join |us" (length 8) start is 5 and end is 7, so in "Join us" the span
            // covers "us" up to the end.
            val end = sb.length - 1
            val textBuilder = SpannableStringBuilder()
            textBuilder.append(sb.replace("|", ""))
            textBuilder.setSpan(ForegroundColorSpan(Color.parseColor(type.textColorHex)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val imageView = itemView.findViewById<AppCompatImageView>(R.id.iv_community_wizard_page_image)
            // Typed as Any? so the when below picks the matching Glide load overload at run time.
            val src: Any? = type.imageRes
            // Load the image only while the hosting activity is still alive
            val activity = getActivity(imageView.context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP set in the layout is kept; any other scale type becomes
                    // CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(imageView)
                    // A source of any other type, or null, gives no request, and the view keeps
                    // whatever it showed before.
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
                        // Posting defers the load to the view's message queue, so it runs after
                        // the current bind step has finished.
                        imageView.post { request.into(imageView) }
                    }
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_community_wizard_page_text).text = textBuilder
            itemView.findViewById<AppCompatTextView>(R.id.tv_community_wizard_page_description).setText(type.descriptionRes)
        }
    }
}
