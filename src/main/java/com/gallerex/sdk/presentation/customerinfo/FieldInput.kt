package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/** The customer-info field edits, each passed to its handler with the question and the form. */
internal object FieldInput {
    /**
     * Each call builds a new handler around the view model, question and form. No handler state
     * carries over from one edit to the next.
     */
    fun handlePhoneNumber(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, value: String) =
        PhoneNumberInputLambda(viewModel, item, form)(value)

    fun handleText(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, value: String) =
        TextInputLambda(viewModel, item, form)(value)

    fun handleUserInput(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, value: String) =
        UserInputLambda(viewModel, item, form)(value)

    fun handleTextInput(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, value: String) =
        TextFieldLambda(viewModel, item, form)(value)

    fun handleTextInputArea(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, value: String) =
        ParagraphInputLambda(viewModel, item, form)(value)

    /**
     * dateId is not passed on. Only the date string reaches the handler.
     */
    fun handleDate(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, dateId: String, date: String) =
        DateSelectedLambda(viewModel, item, form)(date)

    /**
     * dateId is not passed on here either. Only the time string reaches the handler.
     */
    fun handleTimeSelection(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, dateId: String, time: String) =
        TimeSelectedLambda(viewModel, item, form)(time)

    fun handleSelection(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, value: String) =
        SingleValueSelectedLambda(viewModel, item, form)(value)

    /**
     * Multi-select passes the whole chosen set, not the single value that was toggled.
     */
    fun handleSelectionChange(viewModel: CustomerInfoViewModel, item: QuestionItem, form: CustomerInfoModel, values: Set<String>) =
        MultiValueSelectedLambda(viewModel, item, form)(values)
}
