package com.gallerex.sdk.presentation.common.composable.documentselector

import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.DocumentOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale

class DocumentSelectorCardMapperTest {
    private val options = listOf(
        DocumentOption("Reisepass", listOf("de"), null, IdentityDocumentType.Passport()),
        DocumentOption("Reisepass", listOf("de"), "eID", IdentityDocumentType.Passport()),
    )

    /**
     * Both options share the German name "Reisepass". Under English it gives way to the passport
     * string. Under German it leads, and the passport string only suffixes the option that has a
     * label.
     */
    @Test
    fun localNameOnlyInItsLanguage() {
        val en = options.toCardDataList(Locale.ENGLISH)
        assertEquals(R.string.cc_passport, en[0].headerTextIntRes)
        assertNull(en[0].headerText)
        // The test key joins the option's label and its index in the list.
        assertEquals("eID_1", en[1].testKey)

        val de = options.toCardDataList(Locale.GERMAN)
        assertEquals("Reisepass", de[0].headerText)
        assertNull(de[0].deEmphasisedSuffixRes)
        assertEquals(R.string.cc_passport, de[1].deEmphasisedSuffixRes)
    }
}
