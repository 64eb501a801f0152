/*
 * Hosts the tools tab: a scroll view of tool elements under a Compose app-mode switch. On start it
 * hands the view model callbacks for the element list, scroll-to-top, the menstruation-date
 * dialog, errors and the avatar, and each callback posts its UI work to the main thread. On each
 * resume it rebuilds the switch content, which collects the view model's switch models and the
 * latest scroll offset. Scroll events feed that offset and are forwarded to hbToolsTab.
 */
package com.norleria.ui.fragments.tools

import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.collectAsState
import androidx.core.content.res.ResourcesCompat
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.logic.tools.ToolsViewModel
import com.norleria.business.screens.tools.ToolsScreen
import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.models.domain.tools.ToolElement
import com.norleria.ui.R
import com.norleria.ui.adapters.tools.ToolsItemListAdapter
import com.norleria.ui.databinding.FragmentToolsTabBinding
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.switch_.Switch
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.styling.customColorStatusBar
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
class ToolsFragment : AbsFragment<ToolsScreen, ToolsViewModel>(), View.OnScrollChangeListener {

    /**
     * Created on the first element list and reused afterwards, so later lists only go through
     * input.
     */
    private var adapter: ToolsItemListAdapter? = null

    override val layout = R.layout.fragment_tools_tab

    /**
     * Null when no binding exists or it is of another type, so every use below is null-safe.
     */
    private val binding get() = _binding as? FragmentToolsTabBinding

    // Latest scroll offset, fed into the compose switch
    private val scrollY: MutableStateFlow<Int> = MutableStateFlow(0)

    override fun onStart() {
        super.onStart()
        // Uses hbToolsTab's current colour, or im_gray_98 when the binding is absent.
        appCompatActivity.customColorStatusBar(binding?.hbToolsTab?.currentColor ?: ResourcesCompat.getColor(
                resources,
                R.color.im_gray_98,
                null
            ))
        binding?.svToolsTab?.setOnScrollChangeListener(this)
        binding?.hbToolsTab?.profileAction(vm::profile)
        vm.elementsChanged = this::bindElements
        // The view model may call these off the main thread, so each posts via runOnUiThread, and
        // the call is dropped when activity is null.
        vm.scrollToTop = { activity?.runOnUiThread { binding?.svToolsTab?.smoothScrollTo(0, 0) } }
        vm.openRegisterMenstruationDialog = {
            activity?.runOnUiThread {
                ImDialogs.menstruationDate(context) { date ->
                    vm.registerMenstruation(date)
                }
            }
        }
        // Errors without a messageRes show no feedback.
        vm.errorAction = { err -> activity?.runOnUiThread { err.messageRes?.let { view.errorFeedback(it) } } }
        vm.avatarUrl = { url ->
            activity?.runOnUiThread {
                // A blank url falls back to the placeholder drawable.
                if (url.isNotBlank()) binding?.hbToolsTab?.image(url) else binding?.hbToolsTab?.image(R.drawable.ic_avatar_female_placeholder)
            }
        } //hb url setting
    }

    override fun bind(view: View) = FragmentToolsTabBinding.bind(view)

    override fun onResume() {
        super.onResume()
        addSwitch()
        binding?.hbToolsTab?.visibility = View.GONE
        NavBarController.showNavBar()
    }

    private fun addSwitch() {
        // Disposes the composition from the previous resume before new content is set.
        binding?.switchToolsTab?.disposeComposition()
        binding?.switchToolsTab?.setContent {
            val models = vm.appModeSwitchWrapper.models.collectAsState(AppModeSwitch.initialModel())
            val scrollY = scrollY.collectAsState()
            // With no selected entry, the switch receives an empty name.
            val selectedModel = models.value.switchList.find { it.isSelected }
            Switch(
                selectedModel?.name ?: "",
                models.value,
                { isClosed: Boolean ->
                    val intent = when (isClosed) {
                        true -> AppModeSwitch.Intent.Close
                        false -> AppModeSwitch.Intent.Open
                    }
                    vm.dispatchOnAppModeSwitch(intent)
                },
                { index: Int ->
                    vm.dispatchOnAppModeSwitch(AppModeSwitch.Intent.SelectIndex(index))
                },
                onAddBabySelected = {
                    vm.dispatchOnAppModeSwitch(AppModeSwitch.Intent.AddChild)
                },
                onToolbarSize = { padding ->
                    val px50 = (50 * resources.displayMetrics.density).toInt()
                    binding?.svToolsTab?.setPadding(0, padding, 0, px50)
                },
                scrollY = scrollY.value
            )
        }
    }


    override fun onScrollChange(
        scrollContainer: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // A null container is ignored, so neither the offset nor the header is updated.
        scrollContainer ?: return
        // Writing the flow recomposes the switch with the new offset.
        this.scrollY.value = scrollY
        binding?.hbToolsTab?.onScrollChange(
            scrollContainer,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY
        )
    }

    override val vm by viewModel<ToolsViewModel>()

    /**
     * Registered as vm.elementsChanged in onStart.
     */
    private fun bindElements(elements: List<ToolElement>) {
        activity?.runOnUiThread {
            // If llRoot is absent, the list is dropped and no adapter is created.
            binding?.llRoot?.let { llRoot ->
                if (adapter == null) {
                    adapter = ToolsItemListAdapter(llRoot, vm.nativeLogicProvider, vm)
                    adapter?.init()
                }
                adapter?.input(elements)
            }
        }
    }
}
