/*
 * Applies the result of an address-transform request to AddressCaptureViewModel. A loading result
 * only raises the loading flag. A success result copies the returned address into the form fields,
 * records analytics, switches the form to manual entry, clears the suggestions and search text,
 * then drops the loading flag. An error result drops the loading flag and shows the error, unless
 * it is a network error, in which case the shown error is cleared instead. Any other result type
 * leaves the view model unchanged.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.analytics.model.AnalyticsStage;
import com.gallerex.sdk.analytics.service.AnalyticsEvent;
import com.gallerex.sdk.common.ErrorResult;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.OperationResult;
import com.gallerex.sdk.common.SuccessResult;
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel;
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.NetworkError;
import com.gallerex.sdk.presentation.common.ScreenError;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AddressCaptureStateCollector implements FlowCollector {
    public final AddressCaptureViewModel viewModel;

    public AddressCaptureStateCollector(AddressCaptureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        OperationResult operationResult = (OperationResult) obj;
        AddressCaptureViewModel viewModel = this.viewModel;
        if (operationResult instanceof LoadingState) {
            // Only the loading flag is supplied here. The trailing 30 is 0b11110, which marks the
            // four null arguments as left at their defaults.
            BaseViewModel.updateState$default(viewModel, Boolean.TRUE, null, null, null, null, 30);
        } else {
            if (operationResult instanceof SuccessResult) {
                TransformAutocompleteAddressResponseModel transformAutocompleteAddressResponseModel = (TransformAutocompleteAddressResponseModel) ((SuccessResult) operationResult).data;
                // Each null field in the response is stored as an empty string, so the form fields
                // never hold null.
                viewModel.propertyNumber.setValue(transformAutocompleteAddressResponseModel.propertyNumber != null ? transformAutocompleteAddressResponseModel.propertyNumber : "");
                viewModel.buildingName.setValue(transformAutocompleteAddressResponseModel.buildingName != null ? transformAutocompleteAddressResponseModel.buildingName : "");
                viewModel.addressLine.setValue(transformAutocompleteAddressResponseModel.line != null ? transformAutocompleteAddressResponseModel.line : "");
                viewModel.city.setValue(transformAutocompleteAddressResponseModel.city != null ? transformAutocompleteAddressResponseModel.city : "");
                viewModel.stateOrProvince.setValue(transformAutocompleteAddressResponseModel.state != null ? transformAutocompleteAddressResponseModel.state : "");
                viewModel.postalCode.setValue(transformAutocompleteAddressResponseModel.postalCode != null ? transformAutocompleteAddressResponseModel.postalCode : "");
                // Country is assigned as-is with no empty-string fallback, so it can be null.
                viewModel.country = transformAutocompleteAddressResponseModel.country;
                // refreshForm runs once after the fields are filled and again after captureMode
                // becomes MANUAL.
                viewModel.refreshForm();
                BaseViewModel.trackEvent(AnalyticsEvent.ADDRESS_CAPTURE_STAGE_MANUAL_ENTRY_FILLED);
                viewModel.sendStage(AnalyticsStage.ADDRESS_CAPTURE_MANUAL_ENTRY_FILLED);
                viewModel.captureMode.setValue(AddressCaptureMode.MANUAL);
                viewModel.refreshForm();
                // Clearing the suggestions and the query after the switch leaves no autocomplete
                // state behind the filled manual form.
                viewModel.suggestions.setValue(CollectionsKt.emptyList());
                viewModel.searchQuery.setValue("");
                BaseViewModel.updateState$default(viewModel, Boolean.FALSE, null, null, null, null, 30);
            } else if (operationResult instanceof ErrorResult) {
                // Loading is turned off before the error type is checked, so both error branches
                // end with loading false.
                Boolean notLoading = Boolean.FALSE;
                BaseViewModel.updateState$default(viewModel, notLoading, null, null, null, null, 30);
                ScreenError screenError = ((ErrorResult) operationResult).error;
                if (screenError instanceof NetworkError) {
                    // For a network error the error is cleared rather than set, so no error
                    // reaches the screen state from this branch.
                    BaseViewModel.clearError();
                } else {
                    // Mask 26 is 0b11010, which differs from 30 only in the bit for the third
                    // argument, so the screen error is applied together with loading false.
                    BaseViewModel.updateState$default(viewModel, notLoading, null, screenError, null, null, 26);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
