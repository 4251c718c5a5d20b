/*
 * Turns a flat map of uploads into per-field lists with one merged value per document, then emits
 * that to the downstream collector. Entries are first grouped by the FieldKey's name and then by
 * its key, so each inner group holds the sides of one document.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.UploadedDocumentValue
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey
import kotlinx.coroutines.flow.FlowCollector

class GroupingCollector(private val downstream: FlowCollector<Map<String, List<UploadedDocumentValue>>>) : FlowCollector<Map<FieldKey, UploadedDocumentValue>> {
    override suspend fun emit(value: Map<FieldKey, UploadedDocumentValue>) {
		// Groups uploads by field and document, merging the front and back sides into one value.
		downstream.emit(value.entries.groupBy { it.key.name }.mapValues { (_, entries) ->
			entries.groupBy { it.key.key }.values.map { group ->
				val front = group.firstOrNull { it.key.side == DocumentSide.FRONT }
				val back = group.firstOrNull { it.key.side == DocumentSide.BACK }
				// The front upload is the template when present, so a group holding only a back
				// upload copies the back value and ends with frontUploaded false and backUploaded
				// true.
				val base = front?.value ?: back?.value!!
				base.copy(
					id = front?.value?.id ?: base.id,
					frontUploaded = front != null,
					backUploaded = back != null
				)
			}
		}
		)
	}
}
