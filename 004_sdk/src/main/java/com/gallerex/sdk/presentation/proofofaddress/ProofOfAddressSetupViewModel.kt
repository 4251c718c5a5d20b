/*
 * Decodes the navigation data and reads the stored country when the object is built. For a
 * driving-licence-as-proof-of-address document, it starts collecting the driving licence country
 * flow filtered to that document's country set, passing each emission to
 * ProofOfAddressSetupLambda. Any other document type, or a null type, starts no flow.
 * CountrySelectorCallbackLambda copies navigationData to build the next screen's data.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProofOfAddressSetupViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * Property initializers run before the init block below, so navigationData is ready when init
     * reads it.
     */
    val navigationData = NavDataDecoder.decode(handle, ProofOfAddressStageNavigationData.serializer())

    val country = AppDependencies.setupUseCases.countryKeeper.getCountry()

    init {
        navigationData.documentType?.let { documentType ->
            if (documentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                AppDependencies.setupUseCases.documentCountriesUseCase.getDrivingLicenceFlow(
                    documentType = DocumentType.DRIVING_LICENSE,
                    filter = documentType.countrySet.toList()
                ).onEach(ProofOfAddressSetupLambda(this)).launchIn(viewModelScope)
            }

        }
    }

    companion object{
        var sequence : Int = 0;
    }
}
