/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_splash layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_splash

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.iv_splash_ad get() = SyntheticViews.find<com.norleria.ads.gui.views.AdImageView>(this, R.id.iv_splash_ad)
val Fragment.iv_splash_imamma get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_splash_imamma)
val Fragment.lav_splash get() = SyntheticViews.find<com.airbnb.lottie.LottieAnimationView>(this, R.id.lav_splash)
