/*
 * Defines a closed set of error kinds, each a stateless singleton object, so a `when` over
 * GalleRexErrorCode can be exhaustive and cases compare by identity. Every case is Parcelable
 * through @Parcelize, so it can travel in an Intent or Bundle, and the sealed parent is marked for
 * kotlinx serialization. Six cases are deprecated at warning level but remain part of the
 * hierarchy.
 */
package com.gallerex.sdk.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
public sealed class GalleRexErrorCode : Parcelable {

    /**
     * Objects carry no fields, so the generated Parcelable code writes no data, and reading back
     * yields this same instance.
     */
    @Parcelize
    public object Unknown : GalleRexErrorCode()

    @Parcelize
    public object FlowError : GalleRexErrorCode()

    @Parcelize
    public object Connectivity : GalleRexErrorCode()

    @Parcelize
    public object InvalidWorkflowId : GalleRexErrorCode()

    @Parcelize
    public object NoResult : GalleRexErrorCode()

    @Parcelize
    public object JailBroken : GalleRexErrorCode()

    @Parcelize
    public object NoUserConsent : GalleRexErrorCode()

    @Parcelize
    public object NoDiskAccess : GalleRexErrorCode()

    @Parcelize
    public object NotAuthorized : GalleRexErrorCode()

    @Parcelize
    public object UploadError : GalleRexErrorCode()

    @Parcelize
    public object UnsupportedDocumentType : GalleRexErrorCode()

    @Parcelize
    public object UnsupportedCountryTypeCombination : GalleRexErrorCode()

    /**
     * Warning level only flags uses at compile time; the case still exists, so exhaustive `when`
     * branches must keep handling it.
     */
    @Deprecated(
        message = "This will be removed",
        level = DeprecationLevel.WARNING
    )
    @Parcelize
    public object BiometricStageCount : GalleRexErrorCode()

    @Deprecated(
        message = "This will be removed",
        level = DeprecationLevel.WARNING
    )
    @Parcelize
    public object DocumentMandatory : GalleRexErrorCode()

    @Deprecated(
        message = "This will be removed",
        level = DeprecationLevel.WARNING
    )
    @Parcelize
    public object ExpiredToken : GalleRexErrorCode()

    @Deprecated(
        message = "This will be removed",
        level = DeprecationLevel.WARNING
    )
    @Parcelize
    public object InvalidCountryCode : GalleRexErrorCode()

    @Deprecated(
        message = "This will be removed",
        level = DeprecationLevel.WARNING
    )
    @Parcelize
    public object NoDocumentTypes : GalleRexErrorCode()

    @Deprecated(
        message = "This will be removed",
        level = DeprecationLevel.WARNING
    )
    @Parcelize
    public object ThirdPartyError : GalleRexErrorCode()
}
