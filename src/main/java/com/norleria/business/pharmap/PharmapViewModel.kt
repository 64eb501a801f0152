/*
 * Drives the Pharmap screen by fetching a URL and exposing the result as a read-only StateFlow of
 * PharmapState. The fetch starts when the view model is started. Calling getPharmapUrl runs it
 * again, for example after an error, and each run first resets the state to Loading.
 */
package com.norleria.business.pharmap

import androidx.lifecycle.viewModelScope
import com.norleria.business.logic.AbsViewModel
import com.norleria.core.utils.flow.Either
import com.norleria.pharmap.Pharmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class PharmapViewModel: AbsViewModel<PharmapScreen>() {

    private val _state: MutableStateFlow<PharmapState> = MutableStateFlow(PharmapState.Loading)
    val state = _state.asStateFlow()

    private val pharmap: Pharmap by inject()

    override fun started() {
        super.started()
        getPharmapUrl()
    }

    fun close(){
        back()
    }

    /**
     * The request runs in viewModelScope, so it is cancelled along with the view model. A
     * successful request always produces Loaded with goBack set to false.
     */
    fun getPharmapUrl(){
        viewModelScope.launch {
            _state.value = PharmapState.Loading
            val result = pharmap.repository().cachedUrlOrGet()
            if (result.isSuccess) {
                // This assumes a successful result holds a String; any other payload throws
                // ClassCastException.
                val url = (result as Either.Success).successValue
                _state.value = PharmapState.Loaded(url, false)
            } else {
                _state.value = PharmapState.Error
            }
        }
    }


}
