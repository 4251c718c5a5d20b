/*
 * Launches the RFID reading activity with the retry count and the optional theme colours as
 * extras, and returns its outcome as an NfcCallback. The outcome is read from the NFC use cases,
 * not from the intent that comes back.
 */
package com.gallerex.sdk.presentation.nfc

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.gallerex.sdk.nfc_plugin.NfcCallback
import com.gallerex.sdk.nfc_plugin.di.UseCaseModules
import com.gallerex.sdk.nfc_plugin.presentation.rfid.RFIDActivity

internal class NfcCaptureActivityContract(
    private val retryCount: Int,
    private val primaryColor: Long?,
    private val primaryTextColor: Long?
) : ActivityResultContract<Unit, NfcCallback>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, RFIDActivity::class.java)
            .putExtra("RETRY_COUNT", retryCount)
            .putExtra("PRIMARY_COLOR", primaryColor)
            .putExtra("PRIMARY_TEXT_COLOR", primaryTextColor)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): NfcCallback {
        // resultCode and intent are both ignored, so a cancelled activity still yields whatever
        // result the use case reports.
        return UseCaseModules.nfcSDKUseCases.getNFCResult()
    }
}
