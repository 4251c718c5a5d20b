/*
 * Shared conversion helpers for the SDK. They map identity and proof-of-address document types
 * onto the remote DocumentType enum, turn server error codes into localized title and detail
 * strings, build Compose country list items, and detect the optional NFC plugin. The exception
 * helper reports every exception and then rethrows cancellation so that coroutine cancellation
 * still propagates. The file-level suppression lets the code name the coroutines library's
 * internal CancellableContinuationImpl. The functions share no state and have no required call
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.domain.analyzer.recognizer.RecognitionResult
import com.gallerex.sdk.presentation.common.ErrorInfo
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Any subtype other than these four falls to the else branch and is sent as OTHER.
 */
internal fun IdentityDocumentType.toRemoteDocumentType() = when (this) {
    is IdentityDocumentType.DrivingLicence -> DocumentType.DRIVING_LICENSE
    is IdentityDocumentType.NationalIdentityCard -> DocumentType.NATIONAL_IDENTITY_CARD
    is IdentityDocumentType.Passport -> DocumentType.PASSPORT
    is IdentityDocumentType.ResidencePermit -> DocumentType.RESIDENCE_PERMIT
    else -> DocumentType.OTHER
}

/**
 * CouncilTaxBill is sent as TAX_DOCUMENT. The driving-licence proof-of-address type maps to the
 * same DRIVING_LICENSE value as the identity mapping, so the remote type alone does not
 * distinguish the two uses.
 */
internal fun ProofOfAddressDocumentType.toRemoteDocumentType() = when (this) {
    is ProofOfAddressDocumentType.BankStatement -> DocumentType.BANK_STATEMENT
    is ProofOfAddressDocumentType.CouncilTaxBill -> DocumentType.TAX_DOCUMENT
    is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> DocumentType.DRIVING_LICENSE
    is ProofOfAddressDocumentType.UtilityBill -> DocumentType.UTILITY_BILL
    else -> DocumentType.OTHER
}

/**
 * Every exception, cancellation included, reaches ExceptionHandler first. Non-cancellation
 * exceptions end here after reporting, so callers carry on as if nothing was thrown.
 */
internal fun handleException(e: Exception) {
    ExceptionHandler.invoke(e)
    // If we've been cancelled, rethrow to propagate the
    // CancellationException.
    if (e is CancellationException) throw e
}

internal fun CancellableContinuationImpl<RecognitionResult>.resumeIfActive(h: RecognitionResult) {
    /**
     * `isActive`: returns `true` if the coroutine is still active (has not completed and was not cancelled yet).
     */
    if (isActive)
        // When the continuation has already completed or been cancelled, h is dropped without
        // being delivered.
        resumeWith(Result.success(h))
}

/**
 * Presence is tested by looking the class up reflectively. Catching Throwable means a missing
 * class, a linkage error or any other failure all read as unavailable.
 */
internal fun isNfcPluginAvailable(): Boolean {
    return try {
        // Class.forName with one argument also initializes the class when it is found.
        Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback")
        true
    } catch (_: Throwable) {
        false
    }
}

/**
 * Must be called inside a composition because stringResource reads the current resources, so the
 * country name follows the active locale.
 */
@Composable
internal fun Country.toListItem(): CountryListItem = CountryListItem(
    code = this,
    country = stringResource(id = nameResourceId)
)

/**
 * Returns a Pair of a title and a detail message, and throws instead of returning a default when
 * context is null.
 */
internal fun ErrorInfo.toErrorMessage(context: Context?) =
    if (context != null) {
        // The labels are lowercased with Locale.ROOT, so only a code already in lowercase matches.
        // For example, "excessive_glare" hits the glare branch, while "EXCESSIVE_GLARE" falls
        // through to the else branch. Locale.ROOT keeps the labels the same whatever the device
        // locale's casing rules are.
        when (code) {
        "DOCUMENT_LIVENESS_FAILED".lowercase(Locale.ROOT), "DOCUMENT_TAMPERING_DETECTED".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_please_retake_document_photo),
                context.getString(R.string.cc_document_liveness_failure_instruction)
                )
            }
        "DOCUMENT_PHOTOCOPY_DETECTED".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_photocopy_detected),
                context.getString(R.string.cc_the_image_must_be_in_color_and_not_a_photocopy)
                )
            }
        "IMAGE_UNREADABLE".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_image_unreadable),
                context.getString(R.string.cc_document_unreadable_detail)
                )
            }
        "EXCESSIVE_GLARE".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_glare_detected),
                context.getString(R.string.cc_move_away_from_direct_light)
                )
            }
        "MULTIPLE_FACES".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_multiple_faces_found),
                context.getString(R.string.cc_only_your_face_can_be_in_the_selfie)
                )
            }
        "FACE_TOO_SMALL".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_face_is_far),
                context.getString(R.string.cc_please_bring_your_face_closer)
            )
        }
        "FACE_TOO_CLOSE".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_face_is_too_close),
                context.getString(R.string.cc_please_move_slightly_away_from_the_camera)
            )
        }
        "FACE_NOT_CENTERED".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_face_not_centred),
                context.getString(R.string.cc_please_ensure_your_face_is_centered)
            )
        }
        "FACE_CROPPED".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_face_not_fully_visible),
                context.getString(R.string.cc_please_ensure_your_face_is_fully_visible)
            )
        }
        "NO_FACE".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_no_face_found),
                context.getString(R.string.cc_your_face_is_needed_in_the_selfie)
            )
        }
        "LIVENESS_FAILURE".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_please_retake_selfie),
                context.getString(R.string.cc_selfie_liveness_failure_instruction)
            )
        }
        "EYES_CLOSED".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_eyes_appears_closed),
                context.getString(R.string.cc_please_look_straight_ahead_at_the_camera)
            )
        }
        "FACIAL_FEATURES_OBSTRUCTED".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_face_obstructed),
                context.getString(R.string.cc_ensure_nothing_is_covering_your_face)
            )
        }
        "DOCUMENT_VALIDATION_ERROR".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_incorrect_document_detected),
                context.getString(R.string.cc_document_validation_error_instruction)
            )
        }
        "REQUEST_ERROR".lowercase(Locale.ROOT) -> {
            Pair(
                context.getString(R.string.cc_something_s_gone_wrong),
                context.getString(R.string.cc_please_try_again)
            )
        }
        else -> Pair(code.replace("_", " "), message)
    }
} else {
    throw IllegalArgumentException("Context is null when generating error message")
}
