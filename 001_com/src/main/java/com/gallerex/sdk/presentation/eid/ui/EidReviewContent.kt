/*
 * Renders a centred title and description for the unavailable state, with a 4dp spacer between
 * them. Because invoke extends ColumnScope, the texts join the caller's vertical layout instead of
 * creating their own. Both texts use the same full width and horizontal padding, so their wrapped
 * lines share one inset.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.spacerVertical4Dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.localSdkColors
import com.gallerex.sdk.presentation.theme.toTextStyle

internal object EidReviewContent {
    @Composable
    operator fun ColumnScope.invoke() {
        // The title takes the titleText colour and the title style. fillMaxWidth with
        // TextAlign.Center centres each wrapped line across the padded width.
        Text(
            text = stringResource(id = R.string.cc_eid_unavailable_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppShapes.spacing(24), vertical = 0.dp),
            color = MaterialTheme.localSdkColors.titleText,
            textAlign = TextAlign.Center,
            style = AppTypography.typography(MaterialTheme).title.toTextStyle()
        )
        spacerVertical4Dp()
        // The description mirrors the title's modifier but uses the bodyText colour and body
        // style, which keeps both blocks on the same horizontal inset.
        Text(
            text = stringResource(R.string.cc_eid_unavailable_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppShapes.spacing(24), vertical = 0.dp),
            color = MaterialTheme.localSdkColors.bodyText,
            textAlign = TextAlign.Center,
            style = AppTypography.typography(MaterialTheme).body.toTextStyle()
        )
    }
}
