package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.common.data.CustomerInfoField
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.customerinfo.CustomerInfoStringResolver
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomerInfoFormBuilderTest {
    @Test
    fun metadataFieldBecomesQuestionUnderMetadataGroup() {
        val stage = Stage.CustomStage.CustomerInfo(listOf(CustomerInfoField.Metadata(key = "ref", question = "Your reference?", required = true)), "Profile")
        val form = CustomerInfoFormBuilder(CustomerInfoStringResolver { Unit }).buildForm(stage)
        val q = form.questions!!.single()
        assertEquals("Profile", form.title)
        assertEquals("metadata.ref", q.persistenceRule.field)
        assertEquals("Your reference?", q.component.placeholder)
        assertEquals(true, q.required)
    }
}
