/*
 * Adds no behavior of its own and passes the SavedStateHandle straight to BaseViewModel.
 */
package com.gallerex.sdk.presentation.common.country

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class CountrySelectorViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle)
