/*
 * A suspending predicate that returns true only when the given capture component is a Success.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.Success

val SuccessCheckLambda: suspend (CaptureComponent) -> Boolean =
    { captureComponent ->
        captureComponent is Success
    }
