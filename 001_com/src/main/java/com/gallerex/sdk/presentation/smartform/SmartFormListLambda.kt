/*
 * A composable function object that renders the given section items through SmartFormSectionsItem
 * with the stored modifier, both fixed when it is created.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.data.remote.model.response.SectionItem

internal class SmartFormListLambda(
    private val items: List<SectionItem>,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SmartFormSectionsItem(
            smartFormSections = items,
            modifier = modifier
        )
    }
}
