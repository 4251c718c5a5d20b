/*
 * Renders the document-reuse confirmation body as a composable that receives the enclosing
 * ColumnScope. It shows a heading, then a sentence built from the document type and country names,
 * then a preview of the front image. A small spacer and then a large spacer separate the three
 * parts. All text takes its style and colour from the SDK theme.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * The document-reuse confirmation body shown inside `UserActionScreenView`:
 * heading, explanatory text and the front-image preview.
 */
@Suppress("ObjectPropertyNaming")
internal class DocumentReuseConfirmContent(
    private val documentTypeName: String,
    private val countryName: String,
    private val frontImage: Bitmap?,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Build the body: the heading, the explanatory sentence, then the front-image preview.
     *
     * @param scope The enclosing column scope.
     */
    @Composable
    override fun invoke(scope: ColumnScope) = with(scope) {
        Text(
            text = stringResource(R.string.cc_document_reuse_title),
            style = MaterialTheme.appTypography().title,
            color = MaterialTheme.getLocalSdkColors().titleText,
        )
        AccessRestrictionSpacer(SpacingSize.Small.size(), Modifier)
        // The type name and the country name are passed as the first and second format arguments,
        // in that order, so the string's placeholders must expect them that way. The test tag lets
        // UI tests find this text.
        Text(
            text = stringResource(
                R.string.cc_document_reuse_body,
                documentTypeName,
                countryName,
            ),
            style = MaterialTheme.appTypography().body,
            color = MaterialTheme.getLocalSdkColors().bodyText,
            modifier = Modifier.testTag("document_reuse_body"),
        )
        AccessRestrictionSpacer(SpacingSize.Large.size(), Modifier)
        DocumentThumbnail(frontImage)
    }
}
