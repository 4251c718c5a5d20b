package com.gallerex.sdk.presentation.common.country

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.PresentationUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.utils.DeviceAndPhoneUtils

/** The unsupported-country dialog: pick another document, or end the flow with the country error. */
class UnsupportedCountryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    fun chooseAnotherDocument() = onBackButtonClick()

    /**
     * The activity is found from the nav controller's context. The `!!` throws when that context
     * has no activity.
     */
    fun close() = PresentationUtils.finishWithError(
        with(DeviceAndPhoneUtils) { navController().context.findActivity()!! },
        GalleRexErrorCode.UnsupportedCountryTypeCombination,
        "COUNTRY UNSUPPORTED",
    )
}

/**
 * Class form of the click, usable wherever a () -> Unit is expected.
 */
class AnotherDocumentClick(private val viewModel: UnsupportedCountryViewModel) : () -> Unit {
    override fun invoke() { viewModel.chooseAnotherDocument() }
}

class CloseDialogClick(private val viewModel: UnsupportedCountryViewModel) : () -> Unit {
    override fun invoke() = viewModel.close()
}

/**
 * Recompose callback: reruns the dialog with the caller's changed flags and the low bit set. The
 * force argument is not read.
 */
class UnsupportedCountryDialogViewUpdate(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UnsupportedCountryDialogViewKt.UnsupportedCountryDialogView(composer, updateChangedFlags(changed or 1))
}

/**
 * Passes the current composer with no changed flags.
 */
@Composable
fun UnsupportedCountryDialog() = UnsupportedCountryDialogViewKt.UnsupportedCountryDialogView(currentComposer, 0)
