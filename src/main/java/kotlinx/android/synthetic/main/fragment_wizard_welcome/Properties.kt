/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_wizard_welcome layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_wizard_welcome

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.bt_wizard_welcome_new get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_wizard_welcome_new)
val Fragment.bt_wizard_welcome_registered get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_wizard_welcome_registered)
