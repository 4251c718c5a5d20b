/*
 * Runs one autofill pass. It fetches the document's extracted data, keeps only the configured
 * mappings whose field keys belong to the government-ID question, and resolves each mapping's
 * dotted source path against the response. It then writes the resulting strings into the view
 * model's answers for keys that are still empty. The resolution is a small tree walk: resolvePath
 * picks a data family by the second path segment, and the family helpers pick a leaf by the third
 * segment, or by the fourth for address.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.AutofillConfig
import com.gallerex.sdk.data.remote.model.response.DocumentAutofillResponseDto
import com.gallerex.sdk.data.remote.model.response.DocumentDetailsDto
import com.gallerex.sdk.data.remote.model.response.HolderDetailsDto
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.presentation.smartform.governmentid.GovIdFieldKeys
import com.gallerex.sdk.presentation.smartform.governmentid.formatScalar
import java.util.concurrent.CancellationException

/**
 * Fetches the data extracted from a government ID document and prefills the mapped
 * form fields that have no answer yet.
 */
class GovIdAutofillAction(
    private val form: SmartFormData,
    private val govIdSectionId: String,
    private val govIdQuestionId: String,
    private val autofillConfig: AutofillConfig,
    private val viewModel: SmartFormViewModel,
    private val documentId: String,
) {
    /**
     * Suspends on the fetch, so it must run in a coroutine; the view model is read and updated
     * directly.
     */
    suspend fun autofill() {
        val dto = try {
            viewModel.smartFormUseCases.fetchDocumentDataUseCase.fetchDocumentData(documentId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return
        }

        val governmentIdFieldKeys = GovIdFieldKeys.collectKeys(
            form = form,
            sectionId = govIdSectionId,
            questionId = govIdQuestionId,
        )

        // Mappings go from field key to source path; a mapping is dropped when its key is not a
        // government-ID field or its path resolves to null.
        val autofillValues: Map<String, String> = autofillConfig.mappings
            .filterKeys { it in governmentIdFieldKeys }
            .mapNotNull { (fieldKey, sourcePath) ->
                resolvePath(dto, sourcePath)?.let { value -> fieldKey to value }
            }
            .toMap()

        for ((key, value) in autofillValues) {
            // A missing key or a whitespace-only answer counts as empty and is filled; an answer
            // such as "Ann" is kept, so the user's input is never overwritten.
            if (viewModel.answers.value[key].isNullOrBlank()) {
                viewModel.setAnswer(key, value)
            }
        }
    }

    /**
     * Expects paths of the form "extractedData.<family>.<leaf>", for example
     * "extractedData.holderDetails.firstName", which splits into three segments; any other shape
     * yields null.
     */
    private fun resolvePath(dto: DocumentAutofillResponseDto, path: String): String? {
        val segments = path.split(".")
        val extracted = dto.extractedData ?: return null
        // "extractedData.holderDetails" has only two segments and returns null here, before any
        // family is looked at.
        if (segments.firstOrNull() != "extractedData" || segments.size < 3) return null
        val family = segments[1]
        return when (family) {
            "documentDetails" -> resolveDocumentDetails(extracted.documentDetails, segments)
            "holderDetails" -> resolveHolderDetails(extracted.holderDetails, segments)
            "mrz" -> if (segments.getOrNull(2) == "line1") extracted.mrz?.line1.formatScalar() else null
            else -> null
        }
    }

    private fun resolveDocumentDetails(
        details: DocumentDetailsDto?,
        segments: List<String>,
    ): String? {
        if (details == null) return null
        // An unknown leaf name falls through to null, and so does a missing details object.
        val leaf = segments.getOrNull(2) ?: return null
        return when (leaf) {
            "issuingAuthority" -> details.issuingAuthority.formatScalar()
            "issuingCountry" -> details.issuingCountry.formatScalar()
            "documentType" -> details.documentType.formatScalar()
            "expirationDate" -> details.expirationDate.formatScalar()
            "documentNumber" -> details.documentNumber.formatScalar()
            "issuingDate" -> details.issuingDate.formatScalar()
            else -> null
        }
    }

    private fun resolveHolderDetails(
        details: HolderDetailsDto?,
        segments: List<String>,
    ): String? {
        if (details == null) return null
        val leaf = segments.getOrNull(2) ?: return null
        return when (leaf) {
            "firstName" -> details.firstName.formatScalar()
            "middleName" -> details.middleName.formatScalar()
            "lastName" -> details.lastName.formatScalar()
            "gender" -> details.gender.formatScalar()
            "dob" -> details.dob.formatScalar()
            "age" -> details.age?.toString()
            "nationality" -> details.nationality.formatScalar()
            "birthPlace" -> details.birthPlace.formatScalar()
            "address" -> {
                val address = details.address ?: return null
                // Address paths need a fourth segment, as in
                // "extractedData.holderDetails.address.city"; without it the result is null.
                val addrLeaf = segments.getOrNull(3) ?: return null
                when (addrLeaf) {
                    "selectCountry" -> address.selectCountry.formatScalar()
                    "propertyNumber" -> address.propertyNumber.formatScalar()
                    "flatUnitOrOther" -> address.flatUnitOrOther.formatScalar()
                    "streetAddress" -> address.streetAddress.formatScalar()
                    "city" -> address.city.formatScalar()
                    "state" -> address.state.formatScalar()
                    "country" -> address.country.formatScalar()
                    "zipCode" -> address.zipCode.formatScalar()
                    else -> null
                }
            }
            else -> null
        }
    }
}
