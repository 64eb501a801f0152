/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_albums layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_albums

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.i_albums_ad get() = SyntheticViews.find<android.view.View>(this, R.id.i_albums_ad)
val Fragment.iv_info get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_info)
val Fragment.rv_albums get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_albums)
val Fragment.rv_albums_last get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_albums_last)
val Fragment.tb_albums get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_albums)
val Fragment.tv_albums_last get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_albums_last)
