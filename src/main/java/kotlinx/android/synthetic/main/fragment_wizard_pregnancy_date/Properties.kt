/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_wizard_pregnancy_date layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_wizard_pregnancy_date

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.bt_wizard_pregnancy_date_confirm get() = SyntheticViews.find<com.norleria.ui.views.common.ImButton>(this, R.id.bt_wizard_pregnancy_date_confirm)
val Fragment.iv_wizard_pregnancy_date get() = SyntheticViews.find<com.norleria.ui.views.circularimageview.CircularImageView>(this, R.id.iv_wizard_pregnancy_date)
val Fragment.tb_wizard_pregnancy_date get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_wizard_pregnancy_date)
val Fragment.tv_wizard_pregnancy_date get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_wizard_pregnancy_date)
val Fragment.tv_wizard_pregnancy_date_description get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_wizard_pregnancy_date_description)
val Fragment.tv_wizard_pregnancy_date_label get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_wizard_pregnancy_date_label)
