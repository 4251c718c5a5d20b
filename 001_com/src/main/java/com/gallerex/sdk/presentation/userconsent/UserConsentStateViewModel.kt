/*
 * View model that adds nothing to BaseViewModel. The consent warning, error and back-stack actions
 * take it.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.presentation.common.BaseViewModel

class UserConsentStateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle)
