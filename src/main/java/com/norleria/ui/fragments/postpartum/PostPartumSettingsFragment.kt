/*
 * Runs a postpartum settings screen where the birth date field is filled and edited through the
 * view model, while a loading dialog follows the view model's loading state. onStart wires these
 * callbacks into the view model. Picking a date writes vm.birthDate and redisplays it as
 * dd/MM/yyyy. Back press saves first and closes only from inside the save callback.
 */
package com.norleria.ui.fragments.postpartum

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.norleria.business.logic.postpartum.PostPartumSettingsViewModel
import com.norleria.business.screens.postpartum.PostPartumSettingsScreen
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.fields.impls.ImTextField
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class PostPartumSettingsFragment : AbsFragment<PostPartumSettingsScreen, PostPartumSettingsViewModel>() {

    /**
     * Kept while loading so that repeated true signals reuse one dialog; it is dismissed and reset
     * to null when loading ends.
     */
    var loadingDialog: AlertDialog? = null
    override val vm: PostPartumSettingsViewModel by viewModel()

    override val layout = R.layout.fragment_postpartum_settings

    override fun onStart() {
        super.onStart()

        toolbar = view?.findViewById<Toolbar>(R.id.tb_postpartum_settings)
        appCompatActivity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)

        vm.birthDateChanged = { dateString ->
            view?.findViewById<ImTextField>(R.id.tf_postpartum_settings_birth_date)!!.restore(dateString)
            view?.findViewById<ImTextField>(R.id.tf_postpartum_settings_birth_date)!!.clickAction = {
                // The picker opens on the stored birth date, or today if none is set, and requires
                // vm.lastPregnancy to be non-null.
                ImDialogs.childBirthDate(it.context, vm.birthDate ?: LocalDate.now(), vm.lastPregnancy!!.startDate) { date ->
                    vm.birthDate = date
                    view?.findViewById<ImTextField>(R.id.tf_postpartum_settings_birth_date)!!.restore(date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                }
            }
        }

        vm.loadingAction = { load ->
            activity?.runOnUiThread {
                loadingDialog = if (load) loadingDialog ?: ImDialogs.load(context) else {loadingDialog?.dismiss(); null}
            }
        }
    }

    override fun onBackPressed(): Boolean {
        vm.save { vm.close() }
        return false
    }
}
