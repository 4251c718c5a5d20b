package com.gallerex.sdk.presentation.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.BorderSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/** The AlertDialog call of NoInternetConnectionDialogKt.java, whose mangled names Java cannot call. */
@Composable
internal fun NoInternetAlertDialog(confirmButton: OutlinedButtonContent) = AlertDialog(
    onDismissRequest = EmptyAction,
    confirmButton = { confirmButton() },
    title = { DisconnectedMessageText.instance() },
    text = { DisconnectedInstructionText.instance() },
    shape = RoundedCornerShape(BorderSize.Large.value.dp),
    backgroundColor = MaterialTheme.getLocalSdkColors().dialogBackground,
)

/**
 * Label of the retry button, taken from the try-again string. The RowScope receiver lets it sit
 * directly in a button's row content.
 */
@Composable
fun RowScope.NoInternetDialogButtonLabel() = Text(stringResource(R.string.cc_try_again))
