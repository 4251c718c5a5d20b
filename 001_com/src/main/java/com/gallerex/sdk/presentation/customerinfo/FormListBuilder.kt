/*
 * Adds one lazy-list entry per question, and every entry is drawn by a single FormItemRenderer
 * built from the same constructor inputs. Because invoke is an extension on LazyListScope, it has
 * to be called inside a lazy list's content block.
 */
package com.gallerex.sdk.presentation.customerinfo

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.domain.model.TaxFieldConfig
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class FormListBuilder(
    private val items: List<QuestionItem>,
    private val values: Map<String, String?>,
    private val flags: Map<String, Pair<Int, Boolean>>,
    private val answersState: State<Map<String, TaxFieldConfig>>,
    private val viewModel: CustomerInfoViewModel,
    private val errorText: String?,
    private val context: Context,
    private val form: CustomerInfoModel

) {
    operator fun LazyListScope.invoke() {

        val formItemRenderer = FormItemRenderer(items, values, flags, answersState, viewModel, errorText, context, form)

        // With null keys, entries are tracked by position. The index passed to the renderer runs
        // from 0 up to items.size minus one.
        items(
            count = items.size,
            key = null,
            contentType = FormItemGroup(items),
            itemContent = { index -> with(formItemRenderer) { invoke(index) } })
    }

}
