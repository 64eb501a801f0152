/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * activity_video_player layout: each id this layout's users read, looked up on the activity.
 */
package kotlinx.android.synthetic.main.activity_video_player

import android.app.Activity
import com.norleria.ui.R

val Activity.i_close get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.i_close)
val Activity.vv_video_player get() = findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.vv_video_player)
