/*
 * Defines a closed set of error codes as field-less singleton objects under one sealed base, so a
 * `when` over GalleRexErrorCode can be exhaustive without an else branch. Each object is
 * @Parcelize, so a code can travel in a Bundle or Intent.
 */
package com.gallerex.sdk.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Being sealed, subclasses can only be declared in this package and module.
 */
@Serializable
sealed class GalleRexErrorCode : Parcelable {

  /**
   * With no fields, each code has exactly one instance, so `==` or `is` checks both identify it.
   */
  @Parcelize
  object Unknown : GalleRexErrorCode()

  @Parcelize
  object UploadError : GalleRexErrorCode()

  @Parcelize
  object NoUserConsent : GalleRexErrorCode()

  @Parcelize
  object NotAuthorized : GalleRexErrorCode()

  @Parcelize
  object UnsupportedCountryTypeCombination : GalleRexErrorCode()

  /**
   * DeprecationLevel.WARNING keeps these usable but warns at each reference; deleting one breaks
   * any `when` branch naming it.
   */
  @Parcelize
  @Deprecated(message = "This will be removed", level = DeprecationLevel.WARNING)
  object ExpiredToken : GalleRexErrorCode()

  @Parcelize
  @Deprecated(message = "This will be removed", level = DeprecationLevel.WARNING)
  object InvalidCountryCode : GalleRexErrorCode()

  @Parcelize
  @Deprecated(message = "This will be removed", level = DeprecationLevel.WARNING)
  object NoDocumentTypes : GalleRexErrorCode()

  @Parcelize
  @Deprecated(message = "This will be removed", level = DeprecationLevel.WARNING)
  object ThirdPartyError : GalleRexErrorCode()

  @Parcelize
  @Deprecated(message = "This will be removed", level = DeprecationLevel.WARNING)
  object BiometricStageCount : GalleRexErrorCode()

  @Parcelize
  object UnsupportedDocumentType : GalleRexErrorCode()

  @Parcelize
  @Deprecated(message = "This will be removed", level = DeprecationLevel.WARNING)
  object DocumentMandatory : GalleRexErrorCode()

  @Parcelize
  object InvalidWorkflowId : GalleRexErrorCode()

  @Parcelize
  object NoResult : GalleRexErrorCode()

  @Parcelize
  object Connectivity : GalleRexErrorCode()

  @Parcelize
  object FlowError : GalleRexErrorCode()

  @Parcelize
  object NoDiskAccess : GalleRexErrorCode()

  /**
   * Adding another object here makes every exhaustive `when` over this type need a new branch.
   */
  @Parcelize
  object JailBroken : GalleRexErrorCode()
}
