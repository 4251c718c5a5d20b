package com.gallerex.sdk.presentation.smartform.util

import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.PersistenceConstants
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.VisibilityRules
import org.junit.Assert.assertEquals
import org.junit.Test

class DocUiConfigMapperTest {
    @Test
    fun constantsHideTheirPickersAndNameTheHeader() {
        val rule = PersistenceRule(
            constants = PersistenceConstants(type = "passport", country = "GB, US"),
            visibilityRules = VisibilityRules(true, true, true, true)
        )
        val question = QuestionItem("q", "Id", null, QuestionItemComponent(ComponentType.SHORT_ANSWER, "", null, null), true, null, persistenceRule = rule)
        // The country list "GB, US" is split at the comma and trimmed to GB and US, and the header
        // joins them with " / " after the type.
        assertEquals(
            DocUiConfig(true, listOf("passport"), listOf("GB", "US"), emptyList(), false, false, true, true, " (passport • GB / US)"),
            DocUiConfigMapper(StringListParser).toDocUiConfig(question)
        )
    }
}
