/*
 * Holds a title, subtitle and section list from construction and renders SmartFormGuidanceContent
 * with them each time it is invoked.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import com.gallerex.sdk.data.remote.model.response.SectionItem as FormItemGroup

internal class GuidanceContent(
    private val title: String?,
    private val subtitle: String?,
    private val options: List<FormItemGroup>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null title or subtitle is passed on as null; the sections are SectionItem values under
        // the FormItemGroup alias.
        SmartFormGuidanceContent(title = title, subtitle = subtitle, smartFormSections = options)
    }
}
