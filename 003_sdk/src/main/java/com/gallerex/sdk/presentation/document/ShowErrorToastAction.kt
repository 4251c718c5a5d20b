/*
 * Shows the mapped error message as a long toast and then always reports the error as handled,
 * unless there is no error at all.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ErrorState

internal suspend fun ShowErrorToastAction(
        errorState: ErrorState?,
        activity: Activity?,
        onDismiss: OnErrorHandled,
        context: Context,
) {
    errorState ?: return
    // No toast appears when activity is null or the mapped message is null or blank, but onDismiss
    // below still runs in those cases.
    activity?.let { ErrorMapper.map(errorState, it) }?.message?.ifBlank { null }?.let {
        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
    }
    onDismiss()
}
