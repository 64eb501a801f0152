/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_blood_pressure_detail layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_blood_pressure_detail

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.rv_blood_pressure_detail get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_blood_pressure_detail)
val Fragment.tb_blood_pressure_detail get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_blood_pressure_detail)
