package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.domain.model.DocumentModel

// Passes each received model on to the view model.
internal class ModelUpdateLambda(private val viewModel: BaseViewModel) : suspend (DocumentModel) -> Unit {
    /**
     * Each received model goes straight to the view model, in the order received.
     */
    override suspend operator fun invoke(model: DocumentModel) {
        viewModel.updateModel(model = model)
    }
}
