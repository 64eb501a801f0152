/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_wizard_fertility layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_wizard_fertility

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.bt_wizard_fertility_confirm get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_wizard_fertility_confirm)
val Fragment.snp_wizard_fertility_menstruation_duration get() = SyntheticViews.find<com.norleria.ui.views.picker.StepNumberPicker>(this, R.id.snp_wizard_fertility_menstruation_duration)
val Fragment.snp_wizard_fertility_period_duration get() = SyntheticViews.find<com.norleria.ui.views.picker.StepNumberPicker>(this, R.id.snp_wizard_fertility_period_duration)
val Fragment.tb_wizard_fertility get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_wizard_fertility)
val Fragment.tv_wizard_fertility_last_menstruation_date get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_wizard_fertility_last_menstruation_date)
