package com.gallerex.sdk.presentation.addresscapture.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.SdkFlowFinisher
import com.gallerex.sdk.common.ContextualizationResult
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.model.response.AddressInformation
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.FieldRequirement
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.navigation.AddressCaptureNavigationData
import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.DocumentNavigation
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressFieldKey
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The address form: the selected country's fields and their rules, search or manual entry, the captured address. */
class AddressCaptureViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val navigationData = SavedStateUtils.restoreState(savedStateHandle, AddressCaptureNavigationData.serializer())
    /**
     * Autocomplete is on when either the navigation flag or the stage's addressCapture setting
     * asks for it.
     */
    val isAutoCompleteEnabled = navigationData.isAutocompleteEnabled || navigationData.addressCapture.useAutoComplete
    val prefilledAddress = navigationData.transformAutocompleteAddressResponseModel
    val selectedCountry = MutableStateFlow(navigationData.country)
    /**
     * Search opens only with autocomplete on and no prefilled address; a prefilled address goes
     * straight to the form for checking.
     */
    val mode = MutableStateFlow(if (isAutoCompleteEnabled && prefilledAddress == null) AddressCaptureMode.SEARCH else AddressCaptureMode.MANUAL)
    val currentMode get() = mode
    val searchQuery = MutableStateFlow("")
    val isSearching = MutableStateFlow(false)
    val autocompletePredictions = MutableStateFlow<List<AutocompletePrediction>>(emptyList())
    val suggestions get() = autocompletePredictions
    val predictions get() = autocompletePredictions
    val searchText get() = searchQuery
    val addressInfo = MutableStateFlow<AddressInformation?>(null)
    val addressFieldRequirements = MutableStateFlow<Map<String, FieldRequirement>>(emptyMap())
    val requiredFields get() = addressFieldRequirements
    val propertyNumber = MutableStateFlow("")
    val buildingName = MutableStateFlow("")
    val line = MutableStateFlow("")
    val city = MutableStateFlow("")
    val addressState = MutableStateFlow("")
    val postalCode = MutableStateFlow("")
    val fieldValidation = MutableStateFlow<Map<AddressFieldKey, Boolean>>(emptyMap())
    val canSubmitAddress = MutableStateFlow(false)
    val shouldRefresh get() = addressInfo.value == null

    /**
     * Keys are the format names the contextualisation uses. COUNTRY has no entry, so it is never
     * updated or validated here.
     */
    private val fields = mapOf(
        "propertyNumber" to (AddressFieldKey.PROPERTY_NUMBER to propertyNumber),
        "buildingName" to (AddressFieldKey.BUILDING_NAME to buildingName),
        "line" to (AddressFieldKey.LINE to line),
        "city" to (AddressFieldKey.CITY to city),
        "state" to (AddressFieldKey.STATE to addressState),
        "postalCode" to (AddressFieldKey.POSTAL_CODE to postalCode),
    )

    /**
     * The prefill goes in before the format loads. Loading is launched, not awaited, so
     * canSubmitAddress stays false until loadAddressFormat validates.
     */
    init {
        prefilledAddress?.let { fill(it) }
        onCountryConfigLoaded()
    }

    fun onCountryConfigLoaded() {
        viewModelScope.launch { loadAddressFormat() }
    }

    suspend fun refreshStateIfNeeded(context: Context) = loadAddressFormat()

    /** The selected country's address form from the contextualisation, and each field's requirement. */
    suspend fun loadAddressFormat() {
        // A failed fetch, another result type or a country without config gives a default
        // AddressInformation, so the form still loads.
        val config = (RepositoryModule.contextualizationRepository.fetchContextualization() as? ContextualizationResult)
            ?.data?.findCountryConfig(selectedCountry.value.name)?.address ?: AddressInformation()
        // Must be set before the next line, because fieldConfig reads addressInfo.value to find
        // each field's importance.
        addressInfo.value = config
        // Only keys listed in the format get a requirement; a field with none is never required in
        // validate.
        addressFieldRequirements.value = config.format.associateWith { FieldRequirement.of(fieldConfig(it)?.importance) }
        validate()
    }

    /**
     * Any key not named here, country included, gets the country's config.
     */
    private fun fieldConfig(key: String) = addressInfo.value?.let {
        when (key) {
            "propertyNumber" -> it.propertyNumber
            "buildingName" -> it.buildingName
            "line" -> it.line
            "city" -> it.city
            "state" -> it.state
            "postalCode" -> it.postalCode
            else -> it.country
        }
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
        // A query of only spaces does not count as searching.
        isSearching.value = query.isNotBlank()
    }

    fun switchToManualMode() {
        mode.value = AddressCaptureMode.MANUAL
    }

    fun switchToSearchMode() {
        mode.value = AddressCaptureMode.SEARCH
    }

    fun updateField(key: String, value: String) {
        // An unknown key stores nothing, but the form is still validated. With upperCase set,
        // "sw1a" is stored as "SW1A".
        fields[key]?.second?.value = if (fieldConfig(key)?.upperCase == true) value.uppercase() else value
        validate()
    }

    /** A value stored straight into a field's flow gets the field's rules, and the form is validated again. */
    fun markFieldChanged(field: AddressField, value: String? = null) =
        fields.entries.first { it.value.first == field }.let { updateField(it.key, value ?: it.value.second.value) }

    /**
     * COUNTRY has no entry in fields, so first throws NoSuchElementException for it, here and in
     * markFieldChanged.
     */
    fun markChanged(field: AddressField) = markFieldChanged(field)

    /**
     * A required field cleared this way becomes an error at once.
     */
    fun clearField(field: AddressField) = markFieldChanged(field, "")

    fun refresh() = validate()

    fun refreshFlags() = validate()

    /** A required field left blank, or a value not matching the field's pattern, is in error; the address can be sent when none is. */
    fun validate() {
        val errors = fields.mapNotNull { (key, field) ->
            val value = field.second.value.trim()
            val pattern = fieldConfig(key)?.regex
            field.first.takeIf {
                // A blank optional field is never an error, even when it has a pattern; a filled
                // one must match the pattern in full.
                if (value.isEmpty()) addressFieldRequirements.value[key] == FieldRequirement.REQUIRED
                else pattern != null && !Regex(pattern).matches(value)
            }
        }
        // Only fields in error are keys, each mapped to true; a field absent from the map is
        // valid.
        fieldValidation.value = errors.associateWith { true }
        // Nothing can be sent before the format has loaded, even with every field valid.
        canSubmitAddress.value = addressInfo.value != null && errors.isEmpty()
    }

    /**
     * Blank optional parts are sent as null; line and city go as typed, blank or untrimmed. The
     * country is sent as the enum name.
     */
    fun createAddressRequest() = AddressUploadRequest(
        propertyNumber = propertyNumber.value.ifBlank { null },
        buildingName = buildingName.value.ifBlank { null },
        line = line.value,
        city = city.value,
        state = addressState.value.ifBlank { null },
        postalCode = postalCode.value.ifBlank { null },
        country = selectedCountry.value.name,
        metadata = ScanRequest(),
    )

    /** The server's normalised autocomplete result fills the form, which then shows for checking. */
    fun handleTransformedAddress(result: Success) {
        (result.data as? TransformAutocompleteAddressResponseModel)?.let { fill(it) }
        // The form shows even when the data is not a transformed address and nothing was filled.
        mode.value = AddressCaptureMode.MANUAL
        validate()
    }

    fun applyStatus(status: CaptureComponent) {
        when (status) {
            is LoadingState -> updateState(isLoading = true)
            is Success -> {
                updateState(isLoading = false)
                // Loading is cleared before the form fills and switches mode.
                handleTransformedAddress(status)
            }
            is ErrorState -> updateState(isLoading = false, error = status.error)
        }
    }

    /**
     * The stage is done (CompleteFlowAction: in preview, with nothing sent; otherwise after the address is saved). With a task
     * active, the document check posts the task's step with the address results; otherwise the next stage opens, and [close]
     * ends the flow when none is left.
     */
    fun completeFlow(close: () -> Unit) {
        val navController = navController()
        // Without an active task, the stage's navigation decides the next screen or calls close.
        if (StageNavigator.activeTaskId == null) {
            StageNavigator.navigateToStage(navController, navigationData.addressCapture, close)
        } else {
            // Collects every address result from the stage results as an address-type
            // document reference; any non-success result gives an empty list.
            val documentsListRaw = UseCaseProvider.useCases.value
                .getStagesResult
                .getResult()
                .let {
                    // Example: a success result with two Address stages and one other
                    // stage yields two DocumentModel entries.
                    when (it) {
                        is Result.Success -> it.stages
                            .filterIsInstance<Result.StageResult.Address>()
                            .map { addrObject ->
                                DocumentModel(
                                    Result.DocumentIdType.AddressId.type,
                                    addrObject.id
                                )
                            }

                        else -> listOf()
                    }
                }
                .toCollection(ArrayList())

            // With an active task but no taskId on the navigation data, no navigation
            // happens.
            navigationData.addressCapture.taskId?.let {
                // An empty document list is passed as null, not as an empty list.
                DocumentNavigation.navigate(
                    navController,
                    DocumentCheckState(it, if (documentsListRaw.isEmpty()) null else documentsListRaw)
                )
            }
        }
    }

    fun finishFlow(activity: Activity) = SdkFlowFinisher.finishSdkFlow(activity)

    /** AddressSubmitter's names: the chosen country, the state field and the request built from the form. */
    val country get() = selectedCountry
    val stateInput get() = addressState
    val request get() = createAddressRequest()

    /**
     * Missing parts become empty strings, overwriting what was typed; the selected country is left
     * unchanged.
     */
    private fun fill(address: TransformAutocompleteAddressResponseModel) {
        propertyNumber.value = address.propertyNumber.orEmpty()
        buildingName.value = address.buildingName.orEmpty()
        line.value = address.line.orEmpty()
        city.value = address.city.orEmpty()
        addressState.value = address.state.orEmpty()
        postalCode.value = address.postalCode.orEmpty()
    }

    companion object {
        @JvmField
        var stable = 0

        /** AddressSubmitter's collectors: the created or updated address's id goes to [collectAddress]. */
        @JvmStatic
        fun handleResult(viewModel: AddressCaptureViewModel, result: OperationResult<*>, forClient: Boolean, close: () -> Unit) =
            collectAddress(viewModel, when (result) {
                is LoadingState -> result
                is SuccessResult -> Success(result.data)
                is ErrorResult -> ErrorState(result.error)
            }, forClient, close)

        /** A submission's result: the address id is saved as the stage's result. */
        @JvmStatic
        fun collectAddress(viewModel: AddressCaptureViewModel, event: CaptureComponent, forClient: Boolean, close: () -> Unit) {
            // Each result only sets the loading flag or error, except success, which also saves
            // and moves on.
            when (event) {
                is LoadingState -> viewModel.updateState(isLoading = true)
                is Success -> {
                    viewModel.updateState(isLoading = false)
                    // Saved before completeFlow, which reads the stage results to build the
                    // document check's list.
                    SaveStageResultUseCase(RepositoryModule.sdkResultRepository).saveStageResult(Result.StageResult.Address(event.data.toString()))
                    viewModel.completeFlow(close)
                }
                is ErrorState -> viewModel.updateState(isLoading = false, error = event.error)
            }
        }
    }
}
