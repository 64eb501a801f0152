/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * item_dashboard_advertise layout: each id this layout's users read, looked up on the item view.
 */
package kotlinx.android.synthetic.main.item_dashboard_advertise.view

import android.view.View
import com.norleria.ui.R

val View.iv_ads get() = findViewById<com.norleria.ads.gui.views.AdImageView>(R.id.iv_ads)
