/*
 * Makes the view model callable on a question to test its constraint.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal operator fun SmartFormViewModel.invoke(q: QuestionItem): Boolean = isVisible(q.constraint)
