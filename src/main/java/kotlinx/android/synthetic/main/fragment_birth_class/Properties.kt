/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_birth_class layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_birth_class

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.iv_birth_class get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_birth_class)
val Fragment.pb_birth_class get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.pb_birth_class)
val Fragment.rv_birth_class get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_birth_class)
val Fragment.sv_birth_class get() = SyntheticViews.find<com.norleria.ui.views.scroll.ImNestedScrollView>(this, R.id.sv_birth_class)
val Fragment.tb_birth_class get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_birth_class)
