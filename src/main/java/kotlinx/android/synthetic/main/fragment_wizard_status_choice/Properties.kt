/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_wizard_status_choice layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_wizard_status_choice

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.bt_wizard_status_choice_fertility get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_wizard_status_choice_fertility)
val Fragment.bt_wizard_status_choice_pregnant get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_wizard_status_choice_pregnant)
val Fragment.tb_wizard_status_choice get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_wizard_status_choice)
