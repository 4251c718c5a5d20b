/*
 * Response model that pairs a form identifier with FormLocaleDto entries keyed by locale string,
 * serialized through FormTranslationsDtoSerializer.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = FormTranslationsDtoSerializer::class)
data class FormTranslationsDto(

    @SerialName("formId")
    val formId: String,

    @SerialName("locales")
    val locales: Map<String, FormLocaleDto>
) {

  companion object {

    /**
     * Index-aligned with the two elements: null for formId, and a string-keyed map serializer for
     * locales.
     */
    val serializers: Array<KSerializer<*>?> = arrayOf(
        null,
        MapSerializer(String.serializer(), FormLocaleDtoSerializer),
    )
  }
}
