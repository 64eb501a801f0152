/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_suitcase layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_suitcase

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.i_ads get() = SyntheticViews.find<android.view.View>(this, R.id.i_ads)
val Fragment.iv_suitcase_add get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_suitcase_add)
val Fragment.rv_suitcase get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_suitcase)
val Fragment.tb_suitcase get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_suitcase)
