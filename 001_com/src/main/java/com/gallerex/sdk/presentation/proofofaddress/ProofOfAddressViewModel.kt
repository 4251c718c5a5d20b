/*
 * View model for the proof-of-address stage, which decodes its ProofOfAddressStageNavigationData
 * arguments from the SavedStateHandle once, when the view model is built.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class ProofOfAddressViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    val args = SavedStateUtils.read(savedStateHandle, ProofOfAddressStageNavigationData.serializer())
}
