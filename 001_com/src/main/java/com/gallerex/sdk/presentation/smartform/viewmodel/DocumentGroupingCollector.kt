/*
 * Regroups a flat map of per-side document entries into one DocumentData per entry, listed under
 * its path, and forwards the result downstream. Each incoming map is grouped by key path, then by
 * entryId. Within an entry, the front side supplies the metadata if it is present, otherwise the
 * back side does.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.DocumentData
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import kotlinx.coroutines.flow.FlowCollector

class DocumentGroupingCollector(
    private val downstream: FlowCollector<Map<String, List<DocumentData>>>
) : FlowCollector<Map<DocKey, DocumentData>> {
    override suspend fun emit(value: Map<DocKey, DocumentData>) {
        val grouped = value.entries.groupBy { it.key.path }.mapValues { (_, entries) ->
            entries.groupBy { it.key.entryId }.values.map { group ->
                val front = group.firstOrNull { it.key.side == DocumentSide.FRONT }
                val back  = group.firstOrNull { it.key.side == DocumentSide.BACK }
                // For example, FRONT and BACK entries under path "p" and entryId "e1" give one
                // item under "p" with frontFile and backFile both true.
                val meta  = (front ?: back)!!.value
                DocumentData(
                    id = front?.value?.id ?: meta.id,
                    type = meta.type,
                    issuingCountry = meta.issuingCountry,
                    classification = meta.classification,
                    frontFile = front != null,
                    backFile  = back  != null,
                    documentNumber = meta.documentNumber
                )
            }
        }
        downstream.emit(grouped)
    }
}
