/*
 * Stands in for the properties the removed kotlinx.android.synthetic compiler plugin made for the
 * fragment_suitcase_detail layout: each id this layout's users read, looked up on the fragment.
 */
package kotlinx.android.synthetic.main.fragment_suitcase_detail

import androidx.fragment.app.Fragment
import com.norleria.ui.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each property is a getter, so every read calls SyntheticViews.find on the fragment again with
 * its id; nothing is cached here, and a caller that reads the same view several times in a row can
 * keep it in a local.
 */
val Fragment.et_suitcase_detail_add get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatEditText>(this, R.id.et_suitcase_detail_add)
val Fragment.ev_suitcase_detail get() = SyntheticViews.find<com.norleria.ui.views.empty.EmptyView>(this, R.id.ev_suitcase_detail)
val Fragment.iv_suitcase_detail get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_suitcase_detail)
val Fragment.iv_suitcase_detail_add get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_suitcase_detail_add)
/**
 * The type argument is the class the caller gets back for that id; this one is the platform
 * ProgressBar, unlike the AppCompat widgets around it, so the type here has to follow the view
 * class the layout declares under that id.
 */
val Fragment.pb_suitcase_detail_elements get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.pb_suitcase_detail_elements)
val Fragment.rv_suitcase_detail get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_suitcase_detail)
val Fragment.tb_suitcase_detail get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.tb_suitcase_detail)
val Fragment.tv_suitcase_detail_delete get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_suitcase_detail_delete)
val Fragment.tv_suitcase_detail_elements get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_suitcase_detail_elements)
val Fragment.tv_suitcase_detail_name get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_suitcase_detail_name)
