/*
 * Holds the state of the document and country selector, with equals and hashCode written by hand
 * so the array of document types is compared by content rather than by reference.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.DocumentOption

data class DocumentAndCountrySelectorViewData(
    val phase: DocumentStage, // Текущая фаза выбора
    val unionCountries: List<Country> = emptyList(),
    val selectedCountry: Country? = null,
    val suggestedCountry: Country,
    val identityDocumentTypesArray: Array<IdentityDocumentType> = emptyArray(),
    val isCountryFixed: Boolean = false, // Страна зафиксирована
    val isDocTypeFixed: Boolean = false, // Тип документа зафиксирован
    val contextualOptions: List<DocumentOption>? = null // Контекстные опции
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also fails here, since null?.javaClass is null and differs from this class.
        if (javaClass != other?.javaClass) return false

        other as DocumentAndCountrySelectorViewData

        if (phase != other.phase) return false
        if (unionCountries != other.unionCountries) return false
        if (selectedCountry != other.selectedCountry) return false
        if (suggestedCountry != other.suggestedCountry) return false
        // contentEquals compares element by element: two instances holding separate arrays with
        // the same types in the same order are equal, whereas the default data-class equality
        // would compare array references.
        if (!identityDocumentTypesArray.contentEquals(other.identityDocumentTypesArray)) return false
        if (isCountryFixed != other.isCountryFixed) return false
        if (isDocTypeFixed != other.isDocTypeFixed) return false
        if (contextualOptions != other.contextualOptions) return false

        return true
    }

    /**
     * Must stay consistent with equals; any field added to one needs to be added to the other.
     */
    override fun hashCode(): Int {
        var result = phase.hashCode()
        result = 31 * result + unionCountries.hashCode()
        // Null optional fields contribute 0, and each step multiplies the running hash by 31
        // before adding the next field's hash.
        result = 31 * result + (selectedCountry?.hashCode() ?: 0)
        result = 31 * result + suggestedCountry.hashCode()
        result = 31 * result + identityDocumentTypesArray.contentHashCode()
        result = 31 * result + isCountryFixed.hashCode()
        result = 31 * result + isDocTypeFixed.hashCode()
        result = 31 * result + (contextualOptions?.hashCode() ?: 0)
        return result
    }
}
