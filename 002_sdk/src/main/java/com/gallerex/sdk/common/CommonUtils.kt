/*
 * Small SDK helpers: a reflection check for an NFC plugin class, mapping countries and document
 * types to UI items and remote enums, and coroutine helpers that keep cancellation intact.
 */
package com.gallerex.sdk.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.domain.analyzer.recognizer.RecognitionResult2
import com.gallerex.sdk.presentation.common.utils.LocalLocales
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * True only when the named class loads; any throwable from Class.forName is caught by runCatching
 * and yields false.
 */
fun isNfcPluginAvailable() =
  runCatching { Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback") }.isSuccess

@Composable
internal fun Country.toListItem(): CountryItem {
  // The localized name uses the composition's country locale, the English name uses
  // Locale.ENGLISH, and both get the resource string as well.
  val locales = LocalLocales.countryLocal.current
  val name = stringResource(nameResourceId)
  return CountryItem(
    country = this,
    name = CountryNames.displayName(ISOCountryCode, locales, name),
    englishName = CountryNames.displayName(ISOCountryCode, Locale.ENGLISH, name)
  )
}

/**
 * Any subtype not listed here maps to OTHER.
 */
internal fun IdentityDocumentType.toRemoteType(): DocumentType =
  when (this) {
    is IdentityDocumentType.DrivingLicence -> DocumentType.DRIVING_LICENSE
    is IdentityDocumentType.NationalIdentityCard -> DocumentType.NATIONAL_IDENTITY_CARD
    is IdentityDocumentType.Passport -> DocumentType.PASSPORT
    is IdentityDocumentType.ResidencePermit -> DocumentType.RESIDENCE_PERMIT
    else -> DocumentType.OTHER
  }

/**
 * A driving licence used as proof of address maps to the same DRIVING_LICENSE value as the
 * identity document, and a council tax bill maps to TAX_DOCUMENT.
 */
internal fun ProofOfAddressDocumentType.toRemoteProofType(): DocumentType =
  when (this) {
    is ProofOfAddressDocumentType.BankStatement -> DocumentType.BANK_STATEMENT
    is ProofOfAddressDocumentType.CouncilTaxBill -> DocumentType.TAX_DOCUMENT
    is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument ->
      DocumentType.DRIVING_LICENSE
    is ProofOfAddressDocumentType.UtilityBill -> DocumentType.UTILITY_BILL
    else -> DocumentType.OTHER
  }

// Re-throws the exception when it signals cancellation so that a catch-all block does not swallow
// it.
internal fun rethrowIfCancelled(e: Exception) {
  // Coroutine cancellation exceptions are typealiases of this class, so they match here.
  if (e is CancellationException) throw e
}

// Resumes the continuation only while it is still active.
internal fun kotlinx.coroutines.CancellableContinuation<RecognitionResult2>.resumeIfActive(
  result: RecognitionResult2
) {
  if (isActive) resume(result)
}
