/*
 * Merges four repository flows (premium status, used count, limit, access) into one StateFlow of
 * FreemiumState. Collection starts from init in viewModelScope. combine emits only after every
 * source has emitted at least once, and again whenever any of them changes. Each result replaces
 * the whole state.
 */
package app.viewmodel

import app.freemium.FreemiumLimitsRepository
import app.model.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FreemiumViewModel(
    private val freemiumLimitsRepository: FreemiumLimitsRepository,
) : BaseViewModel() {
    /**
     * Collectors see these values until all four flows have emitted once, so canAccess reads true
     * before then.
     */
    private val _uiState = MutableStateFlow(
        FreemiumState(
            isPremium = false,
            usedCount = 50,
            limit = 30,
            canAccess = true,
        )
    )
    val uiState: StateFlow<FreemiumState> = _uiState

    init {
        observeFreemiumState()
    }

    private fun observeFreemiumState() {
        viewModelScope.launch {
            combine(
                freemiumLimitsRepository.observeIsPremium(),
                freemiumLimitsRepository.observeUsedCount(),
                freemiumLimitsRepository.observeLimit(),
                freemiumLimitsRepository.observeCanAccess(),
            ) { isPremium, usedCount, limit, canAccess ->
                FreemiumState(isPremium, usedCount, limit, canAccess)
            }.collect { freemiumState ->
                _uiState.update {
                    // The previous state is ignored, so this update simply sets the value to the
                    // combined snapshot field by field.
                    FreemiumState(
                        isPremium = freemiumState.isPremium,
                        usedCount = freemiumState.usedCount,
                        limit = freemiumState.limit,
                        canAccess = freemiumState.canAccess,
                    )
                }
            }
        }
    }
}
