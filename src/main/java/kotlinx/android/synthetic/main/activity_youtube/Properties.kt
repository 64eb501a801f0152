/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * activity_youtube layout: each id this layout's users read, looked up on the activity.
 */
package kotlinx.android.synthetic.main.activity_youtube

import android.app.Activity
import com.norleria.ui.R

val Activity.yt_video get() = findViewById<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView>(R.id.yt_video)
