/*
 * Loads the cached back-side bitmap off the main thread and reports an error if none exists.
 * Otherwise it publishes quality-checker data, titled by the proof-of-address document type, and
 * then asks the view model to analyze the bitmap. The run block lets the missing-bitmap case leave
 * early with a labelled return.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessCapturedImageLambda(
    private val viewModel: ProofOfAddressViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        run {
            viewModel.updateState(isLoading = true)
            // The load runs on Dispatchers.Default, with LoadCachedValueLambda as the block that
            // receives the scope.
            val bitmap = withContext(Dispatchers.Default, LoadCachedValueLambda(viewModel))

            if (bitmap == null) {
                viewModel.updateState(
                    isLoading = false,
                    error = CommonError(errorMessage = "Can't load image"),
                )
                // Returning here skips both the quality-checker data and analyzeBitmap, so nothing
                // is analyzed without an image.
                return@run
            }

            viewModel.updateState(
                viewData =
                ScannerQualityCheckerData(
                    bitmap = bitmap,
                    localCheckingResult = null,
                    documentNameStringId =
                    when (viewModel.navigationData.proofOfAddressDocumentType) {
                        is ProofOfAddressDocumentType.BankStatement -> R.string.cc_bank_statement

                        is ProofOfAddressDocumentType.CouncilTaxBill -> R.string.cc_scanner_quality_checker_item_council_tax_bill_title

                        is ProofOfAddressDocumentType.UtilityBill -> R.string.cc_utility_bill

                        is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> R.string.cc_driving_license

                        // A null document type falls back to the generic title instead of failing.
                        null -> R.string.cc_scanner_quality_checker_item_default_title
                    },
                ),
            )
            viewModel.analyzeBitmap(bitmap)
        }
    }
}
