/*
 * Screen where the user picks the upper or lower tooth arch, sees the current baby's teeth and
 * records a tooth through a bottom sheet. The activity binds TeethViewModel to both the layout and
 * the included bottom sheet. It observes the view model's LiveData to reload teeth and refresh the
 * toolbar. The bottom sheet's save callback is validated here before the view model persists
 * anything. In onCreate the view model must exist before binding assigns it, and the binding
 * before the controller, which takes the sheet layout.
 */
package com.norleria.ui.fragments.tools.baby

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norleria.business.ToolbarItems
import com.norleria.business.ToolbarItemsPreset
import com.norleria.business.logic.tools.baby.TeethViewModel
import com.norleria.business.screens.tools.baby.TeethToolResultsScreen
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.ui.R
import com.norleria.ui.databinding.ActivityTeethBinding
import com.norleria.ui.fragments.tools.InstrumentsBottomSheetController
import com.norleria.ui.instruments.InstrumentTeeth

/**
 * Activity das Dentinhos
 */
class TeethActivity : BaseToolActivity() {

    /**
     * Binding dos Dentes
     */
    private lateinit var mBinding: ActivityTeethBinding

    /**
     * ViewModel da Activity
     */
    private lateinit var mViewModel: TeethViewModel

    /**
     * Controller do Bottomsheet
     */
    private lateinit var mBSheetController: InstrumentsBottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Instanciando o ViewModel
        mViewModel = ViewModelProvider(this).get(TeethViewModel::class.java)

        // Data Binding
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_teeth
        )
        // The root and the included sheet share one view model, so the sheet's fields write into
        // the same state that is later validated and saved.
        mBinding.viewmodel = mViewModel
        mBinding.incBottomsheet.viewmodel = mViewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        mBinding.lifecycleOwner = this

        // Controller
        mBSheetController = InstrumentsBottomSheetController(
            this,
            mBinding.incBottomsheet.bottomsheetLayout,
            null
        ) { saveInstrumentInstance() }

        // Livedata
        startObserving()

        // Configurações
        setTitle(R.string.Instrument_Teeth_Title)

        mBinding.iAds.ivAds.loadSpaceName("dentini")
        // Ad clicks are handed to the inherited ad() handler.
        mBinding.iAds.ivAds.clickAction = {
            ad(it)
        }

        // Interação
        initViewInteractions()
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart rather than onCreate; the custom toolbar button opens the results screen.
        mToolbarFragment?.setInstrumentCustomButton(InstrumentTeeth()) {
            openInstrumentResultsActivity()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so data changed while the screen was hidden shows up again.
        mViewModel.updateTeeth()
        mViewModel.getDatabaseTooth()
    }

    /**
     * Iniciando observação das variáveis
     */
    private fun startObserving() {
        // Switching the arch reloads the teeth, and changing the position reloads the stored tooth
        // for it.
        mViewModel.fieldArch.observe(this, {
            mViewModel.updateTeeth()
        })
        mViewModel.fieldPosition.observe(this, {
            mViewModel.getDatabaseTooth()
        })
        mViewModel.activeTeethFlags.observe(this, {
            updateToolbarItems()
        })
        mViewModel.currentBaby.observe(this, {
            // A null baby is ignored, so teeth are only reloaded once a baby is available.
            if (it != null) mViewModel.updateTeeth()
        })
    }

    /**
     * Iniciando interação da View
     */
    private fun initViewInteractions() {
        mBinding.upperArchButton.setOnClickListener {
            selectType(ToothArchType.SuperiorArch)
        }

        mBinding.lowerArchButton.setOnClickListener {
            selectType(ToothArchType.InferiorArch)
        }

        // The data to save is prepared before the sheet opens, so the sheet shows current values.
        mBinding.addButton.setOnClickListener {

            /**
             * Preparando dados para salvar
             */
            mViewModel.prepareDataSave()

            /**
             * Exibe o bottomsheet
             */
            mBSheetController.show()
        }
    }

    /**
     * Função que salva a instância do instrumento
     */
    private fun saveInstrumentInstance(): Boolean {

        // Checando erros de validação
        val validationErrors = getInstanceValidationErrors(this).toMutableList()
        // The Boolean result goes back to the bottom sheet controller. On success the instance is
        // saved, the teeth are reloaded and only then is the instance reset.
        if (validationErrors.isEmpty()) {

            // Sem erros de validação

            // Salvando a instância
            mViewModel.saveInstrumentInstance()

            // Mensagem
            showToast(R.string.General_Saved)

            // Atualiza os Dentes
            mViewModel.updateTeeth()

            // Reseta instância do viewmodel
            mViewModel.resetInstance()

            // Retorna verdadeiro -> Sucesso
            return true
        }

        // Com erros de validação

        // Mensagem
        showGeneralAlert(R.string.General_Warning, validationErrors.joinToString("\n"))

        // Retorna falso -> Falha
        return false
    }

    /**
     * Função que retorna as mensagens de erro relativas á instância do instrumento.
     *
     * @return lista dos erros de validação
     */
    private fun getInstanceValidationErrors(context: BaseToolActivity): List<String> {
        // Every check runs without stopping early. A tooth already stored together with a blank
        // date gives two messages, shown on separate lines in one alert.
        val validationErrors = mutableListOf<String>()
        if (mViewModel.existsInDB()) {
            // Verifica se já existe essa instância
            validationErrors.add(getString(R.string.InstrumentValidation_ExistentTooth))
        }
        // Only an empty date field counts as an error here; its format is not checked.
        if (mBinding.incBottomsheet.manualDateIbitextfield.text.isEmpty()) {
            // Verifica se a data está vazia
            validationErrors.add(context.getString(R.string.InstrumentValidation_Date))
        }
        return validationErrors
    }

    /**
     * Função que seleciona qual o tipo de dente será exibido
     */
    private fun selectType(type: ToothArchType) {
        // O dente já esta selecionado
        if (mViewModel.fieldArch.value == type) {
            // Re-posting the same arch would fire the observer and reload the teeth for nothing.
            return
        }
        // postValue sets the value later on the main thread, so two quick taps can both pass the
        // check above.
        mViewModel.fieldArch.postValue(type)
    }

    /**
     * Função que abre a página de resultdos do instrumento
     */
    private fun openInstrumentResultsActivity() {
        navigate(TeethToolResultsScreen())
    }

    /**
     * Função que retorna quais íconese mostrador na toolbar
     */
    override fun getVisibleToolbarItems(): MutableList<ToolbarItems> {
        // A copy is returned, so callers can change the list without touching the shared preset.
        return ToolbarItemsPreset.InstrumentView.toMutableList()
    }

    /**
     * Override de onBackPressed
     */
    override fun onBackPressed() {
        // Back collapses an open sheet first and only leaves the screen when the sheet is already
        // collapsed.
        if (mBSheetController.isExpanded()) {
            mBSheetController.collapseAll()
        } else {
            super.onBackPressed()
        }
    }
}
