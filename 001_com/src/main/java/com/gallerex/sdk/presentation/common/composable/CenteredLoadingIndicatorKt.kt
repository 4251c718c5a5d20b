/*
 * Draws a full-screen loading state: a box fills its bounds with the SDK background color and
 * centers a column. The column holds a spinning indicator, a spacer of 16 and a line of text in
 * the SDK text color and body style.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

/**
 * When text is omitted, the default comes from stringResource, which is itself composable, so it
 * resolves against the current composition's resources and locale.
 */
@Composable
fun CenteredLoadingIndicator(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.cc_workflow_please_wait),
    indicatorSize: IndicatorSize = IndicatorSize.Medium,
) {
    // The caller's modifier is applied before fillMaxSize and background, so padding passed in
    // shrinks both the filled area and the colored background.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.getLocalSdkColors().backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            InfiniteCircularIndicator(size = indicatorSize)
            AccessRestrictionSpacer(16, Modifier)
            Text(
                text = text,
                color = MaterialTheme.getLocalSdkColors().textColor,
                style = MaterialTheme.getLocalSdkTypography().body,
            )
        }
    }
}
