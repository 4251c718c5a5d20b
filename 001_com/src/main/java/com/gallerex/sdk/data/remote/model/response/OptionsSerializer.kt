/*
 * Converts VerificationOptions to and from any kotlinx.serialization format, as a
 * GeneratedSerializer over a descriptor of 41 optional elements. descriptor fixes each element's
 * name and index. childSerializers gives the serializer for each index, and deserialize and
 * serialize use those same indexes to read and write the values. deserialize records which indexes
 * it actually saw in two Int bit masks and passes them, with all 41 values, to a
 * VerificationOptions constructor. serialize walks indexes 0 to 40 in order and skips each element
 * that holds its empty value unless the format asks for defaults. Adding, removing or moving one
 * element means changing all four parts at the same index.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Declared as an object with no mutable fields, so each decode keeps its progress only in locals
 * of deserialize, and the same instance serves every call.
 */
object OptionsSerializer: GeneratedSerializer<VerificationOptions> {

    /**
     * The count 41 passed to the constructor must equal the number of addElement calls below. The
     * position of each call is the element index that childSerializers, deserialize and serialize
     * all use. Passing this lets the descriptor take element descriptors from childSerializers.
     * The serial name is the string given here, not the Kotlin class name, so formats that write
     * or check serial names see this text.
     */
    override val descriptor:  SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.gallerex.sdk.data.remote.model.response.Options", this, 41
        ).apply {
            // Every element is declared optional, so a format may leave any of them out of the
            // input. A missing element leaves its local at its start value in deserialize and its
            // bit clear in the mask. This call is index 0; each later call takes the next index,
            // up to translations at index 40.
            addElement("addressCapture", isOptional = true)
            addElement("autoRejectThreshold", isOptional = true)
            addElement("clientDataValidation", isOptional = true)
            addElement("crossDeviceOnly", isOptional = true)
            addElement("documentModelValidity", isOptional = true)
            addElement("documentTypes", isOptional = true)
            // enableMLAssistance, index 6, is one of the two elements read as a plain Boolean
            // rather than a nullable value; its presence bit is bit 6 of seen0.
            addElement("enableMLAssistance", isOptional = true)
            addElement("enableMonitoring", isOptional = true)
            addElement("enrolledFacesThreshold", isOptional = true)
            addElement("excludeDeceased", isOptional = true)
            addElement("excludeInactive", isOptional = true)
            addElement("excludeLowQualityAliases", isOptional = true)
            addElement("excludeNoDob", isOptional = true)
            addElement("excludeNoGender", isOptional = true)
            addElement("excludeNoIncorporationCountry", isOptional = true)
            addElement("excludeNoNationality", isOptional = true)
            addElement("facialSimilarityThreshold", isOptional = true)
            addElement("livenessThreshold", isOptional = true)
            addElement("matchThreshold", isOptional = true)
            addElement("maximumDocumentAge", isOptional = true)
            addElement("minimumPermittedAge", isOptional = true)
            addElement("mode", isOptional = true)
            addElement("nfcCapture", isOptional = true)
            addElement("poaCheckMaximumIpDistanceToAddress", isOptional = true)
            addElement("retryAttempts", isOptional = true)
            addElement("searchMode", isOptional = true)
            addElement("securityElementsThreshold", isOptional = true)
            addElement("showGuidance", isOptional = true)
            addElement("strictDocumentSelection", isOptional = true)
            addElement("captureDocumentId", isOptional = true)
            addElement("specimenDetection", isOptional = true)
            addElement("vpnDetection", isOptional = true)
            // content opens the second mask range. Indexes 32 to 40 are tracked in seen1, so
            // content is bit 0 of seen1 and translations is bit 8.
            addElement("content", isOptional = true)
            addElement("customUrl", isOptional = true)
            addElement("enableAutoComplete", isOptional = true)
            addElement("allowedCountries", isOptional = true)
            addElement("schemes", isOptional = true)
            addElement("sections", isOptional = true)
            // liveCaptureOnly, index 38, is the other plain Boolean element; its presence bit is
            // bit 6 of seen1.
            addElement("liveCaptureOnly", isOptional = true)
            addElement("form", isOptional = true)
            addElement("translations", isOptional = true)
        }

    /**
     * Returns one serializer per element in descriptor order, so entry k describes element k.
     * deserialize and serialize pass the same serializers for the same indexes. Every entry is
     * nullable except indexes 6 (enableMLAssistance) and 38 (liveCaptureOnly). Those two are plain
     * Boolean and are read and written with the Boolean element calls instead.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            // A new array is built on each call. Entries 35, 36 and 37 come from
            // VerificationOptions.serializers at the same index, so the list serializers for
            // allowedCountries, schemes and sections are defined there; only the nullable wrapper
            // is added here.
            return arrayOf(
                AddressCaptureSerializer.nullable,
                Int.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                DocumentTypesSerializer.nullable,
                Boolean.serializer(),
                Boolean.serializer().nullable,
                Int.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                MaximumDocumentAgeSerializer.nullable,
                Int.serializer().nullable,
                StringOrStringListSerializer.nullable,
                Boolean.serializer().nullable,
                PoaCheckMaximumIpDistanceToAddressSerializer.nullable,
                Int.serializer().nullable,
                String.serializer().nullable,
                Int.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                ContentSerializer.nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                VerificationOptions.serializers[35].nullable,
                VerificationOptions.serializers[36].nullable,
                VerificationOptions.serializers[37].nullable,
                Boolean.serializer(),
                FormDtoSerializer.nullable,
                FormTranslationsDtoSerializer.nullable,
            )
        }

    /**
     * Reads one VerificationOptions from the decoder. Each element value goes into its own local,
     * which starts at null, or false for the two plain Booleans. Each element found in the input
     * sets one bit in seen0 or seen1. After endStructure, the masks and the 41 locals go to the
     * VerificationOptions constructor in descriptor order. For example, input holding only mode
     * and schemes (indexes 21 and 36) gives seen0 = 1 shl 21 = 2097152 and seen1 = 1 shl 4 = 16,
     * with every other local left at its start value.
     */
    override fun deserialize(decoder: Decoder): VerificationOptions {
            // beginStructure must come before any element read and is paired with endStructure
            // below; every read in between goes through this composite decoder with the same
            // descriptor.
            val inputBytes = decoder.beginStructure(descriptor)

            // bit masks of the elements read: seen0 for elements 0..31, seen1 for elements 32..40
            var seen0 = 0
            // An Int has 32 bits, so one mask cannot hold 41 elements. Indexes 0 to 31 use bit
            // index of seen0, and indexes 32 to 40 use bit index minus 32 of seen1.
            var seen1 = 0

            // A null local stands both for an element that never appeared and for one that
            // appeared with an explicit null; only the masks tell these two cases apart.
            var optAddressCapture: AddressCapture? = null;
            var optAutoRejectThreshold: Int? = null
            var optClientDataValidation: Boolean? = null
            var optCrossDeviceOnly: Boolean? = null
            var optDocumentModelValidity: Boolean? = null
            var optDocumentTypes: DocumentTypes? = null
            // Non-null local for element 6. It starts false, so its value alone cannot show
            // whether the input held it; bit 6 of seen0 does.
            var propEnableMLAssistance = false
            var optEnableMonitoring: Boolean? = null
            var optEnrolledFacesThreshold: Int? = null
            var optExcludeDeceased: Boolean? = null
            var optExcludeInactive: Boolean? = null
            var optExcludeLowQualityAliases: Boolean? = null
            var optExcludeNoDob: Boolean? = null
            var optExcludeNoGender: Boolean? = null
            var optExcludeNoIncorporationCountry: Boolean? = null
            var optExcludeNoNationality: Boolean? = null
            var optFacialSimilarityThreshold: Int? = null
            var optLivenessThreshold: Int? = null
            var optMatchThreshold: Int? = null
            var optMaximumDocumentAge: MaximumDocumentAge? = null
            var optMinimumPermittedAge: Int? = null
            // mode is kept as Any? and holds whatever StringOrStringListSerializer returns. It is
            // passed unchanged to the constructor, and serialize hands it back to the same
            // serializer.
            var optMode: Any? = null
            var optNfcCapture: Boolean? = null
            var optPoaCheckMaximumIpDistanceToAddress: PoaCheckMaximumIpDistanceToAddress? = null
            var optRetryAttempts: Int? = null
            var optSearchMode: String? = null
            var optSecurityElementsThreshold: Int? = null
            var optShowGuidance: Boolean? = null
            var optStrictDocumentSelection: Boolean? = null
            var optCaptureDocumentId: Boolean? = null
            var optSpecimenDetection: Boolean? = null
            var optVpnDetection: Boolean? = null
            var optContent: Content? = null
            var optCustomUrl: String? = null
            var optEnableAutoComplete: Boolean? = null
            // The three list locals are filled through serializers taken from
            // VerificationOptions.serializers and then cast to their list types.
            var optAllowedCountries: List<AllowedCountryDto>? = null
            var optSchemes: List<String>? = null
            var optSections: List<String>? = null
            // Second non-null Boolean local, for element 38; it follows the same rules as
            // propEnableMLAssistance, with its bit in seen1.
            var propLiveCaptureOnly = false
            var optForm: FormDto? = null
            var optTranslations: FormTranslationsDto? = null

            // In kotlinx.serialization, decodeSequentially returns true only for formats that
            // store every element in descriptor order with none left out. Then each element is
            // read once, from 0 to 40, with no index lookup. Formats such as Json return false and
            // take the loop branch instead.
            if (inputBytes.decodeSequentially()) {
                // Each nullable read passes the local's current value as the previous value. On
                // this path every local still holds its start value when read, so that argument is
                // null here.
                optAddressCapture = inputBytes.decodeNullableSerializableElement(descriptor, 0, AddressCaptureSerializer, optAddressCapture)
                optAutoRejectThreshold = inputBytes.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), optAutoRejectThreshold)
                optClientDataValidation = inputBytes.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), optClientDataValidation)
                optCrossDeviceOnly = inputBytes.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), optCrossDeviceOnly)
                optDocumentModelValidity = inputBytes.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), optDocumentModelValidity)
                optDocumentTypes = inputBytes.decodeNullableSerializableElement(descriptor, 5, DocumentTypesSerializer, optDocumentTypes)
                // The plain Boolean elements use decodeBooleanElement, which takes no previous
                // value and yields a non-null Boolean; childSerializers lists a non-nullable
                // Boolean.serializer() for these same indexes.
                propEnableMLAssistance = inputBytes.decodeBooleanElement(descriptor, 6)
                optEnableMonitoring = inputBytes.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), optEnableMonitoring)
                optEnrolledFacesThreshold = inputBytes.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), optEnrolledFacesThreshold)
                optExcludeDeceased = inputBytes.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), optExcludeDeceased)
                optExcludeInactive = inputBytes.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), optExcludeInactive)
                optExcludeLowQualityAliases = inputBytes.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), optExcludeLowQualityAliases)
                optExcludeNoDob = inputBytes.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), optExcludeNoDob)
                optExcludeNoGender = inputBytes.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), optExcludeNoGender)
                optExcludeNoIncorporationCountry = inputBytes.decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), optExcludeNoIncorporationCountry)
                optExcludeNoNationality = inputBytes.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), optExcludeNoNationality)
                optFacialSimilarityThreshold = inputBytes.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), optFacialSimilarityThreshold)
                optLivenessThreshold = inputBytes.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), optLivenessThreshold)
                optMatchThreshold = inputBytes.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), optMatchThreshold)
                optMaximumDocumentAge = inputBytes.decodeNullableSerializableElement(descriptor, 19, MaximumDocumentAgeSerializer, optMaximumDocumentAge)
                optMinimumPermittedAge = inputBytes.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), optMinimumPermittedAge)
                // Element 21 is decoded by StringOrStringListSerializer straight into the Any?
                // local; whatever shape that serializer produces is stored as is.
                optMode = inputBytes.decodeNullableSerializableElement(descriptor, 21, StringOrStringListSerializer, optMode)
                optNfcCapture = inputBytes.decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), optNfcCapture)
                optPoaCheckMaximumIpDistanceToAddress = inputBytes.decodeNullableSerializableElement(descriptor, 23, PoaCheckMaximumIpDistanceToAddressSerializer, optPoaCheckMaximumIpDistanceToAddress)
                optRetryAttempts = inputBytes.decodeNullableSerializableElement(descriptor, 24, Int.serializer(), optRetryAttempts)
                optSearchMode = inputBytes.decodeNullableSerializableElement(descriptor, 25, String.serializer(), optSearchMode)
                optSecurityElementsThreshold = inputBytes.decodeNullableSerializableElement(descriptor, 26, Int.serializer(), optSecurityElementsThreshold)
                optShowGuidance = inputBytes.decodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), optShowGuidance)
                optStrictDocumentSelection = inputBytes.decodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), optStrictDocumentSelection)
                optCaptureDocumentId = inputBytes.decodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), optCaptureDocumentId)
                optSpecimenDetection = inputBytes.decodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), optSpecimenDetection)
                optVpnDetection = inputBytes.decodeNullableSerializableElement(descriptor, 31, Boolean.serializer(), optVpnDetection)
                optContent = inputBytes.decodeNullableSerializableElement(descriptor, 32, ContentSerializer, optContent)
                optCustomUrl = inputBytes.decodeNullableSerializableElement(descriptor, 33, String.serializer(), optCustomUrl)
                optEnableAutoComplete = inputBytes.decodeNullableSerializableElement(descriptor, 34, Boolean.serializer(), optEnableAutoComplete)
                // The decoded value is cast to the list type so it fits the typed local. Generic
                // element types are not kept at run time, so this cast checks only that the value
                // is a List or null.
                optAllowedCountries = inputBytes.decodeNullableSerializableElement(descriptor, 35, VerificationOptions.serializers[35], optAllowedCountries) as List<AllowedCountryDto>?
                optSchemes = inputBytes.decodeNullableSerializableElement(descriptor, 36, VerificationOptions.serializers[36], optSchemes) as List<String>?
                optSections = inputBytes.decodeNullableSerializableElement(descriptor, 37, VerificationOptions.serializers[37], optSections) as List<String>?
                propLiveCaptureOnly = inputBytes.decodeBooleanElement(descriptor, 38)
                optForm = inputBytes.decodeNullableSerializableElement(descriptor, 39, FormDtoSerializer, optForm)
                optTranslations = inputBytes.decodeNullableSerializableElement(descriptor, 40, FormTranslationsDtoSerializer, optTranslations)
                // every element has been read
                seen0 = -1
                // 511 is 2 to the 9th minus 1, the low 9 bits set, one for each of indexes 32 to
                // 40. The -1 in seen0 has all 32 bits set, one for each of indexes 0 to 31.
                seen1 = 511
            } else {
            // Each pass asks for the next element index, decodes that one element and marks it in
            // the masks, until the decoder reports DECODE_DONE. Elements may arrive in any order,
            // and any of them may be absent.
            loop@ while (true) {

                // The returned index is the element's position in the descriptor, so an input key
                // maps to the number its addElement call gave it.
                val index = inputBytes.decodeElementIndex(descriptor)
                when (index) {
                    // DECODE_DONE leaves the loop before the mask update below, so this negative
                    // constant never reaches a shift.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The current local is passed as the previous value, so if one element appears
                    // twice, its deserializer gets the first result while reading the second. The
                    // second result then replaces the local, and the mask bit, already set, stays
                    // set.
                    0 -> optAddressCapture = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        AddressCaptureSerializer,
                        optAddressCapture
                    )

                    1 -> optAutoRejectThreshold = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Int.serializer(),
                        optAutoRejectThreshold
                    )

                    2 -> optClientDataValidation = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer(),
                        optClientDataValidation
                    )

                    3 -> optCrossDeviceOnly = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer(),
                        optCrossDeviceOnly
                    )

                    4 -> optDocumentModelValidity = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Boolean.serializer(),
                        optDocumentModelValidity
                    )

                    5 -> optDocumentTypes = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        DocumentTypesSerializer,
                        optDocumentTypes
                    )

                    // A repeated enableMLAssistance simply overwrites the local, since
                    // decodeBooleanElement takes no previous value.
                    6 -> propEnableMLAssistance = inputBytes.decodeBooleanElement(
                        descriptor,
                        6
                    )

                    7 -> optEnableMonitoring = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        Boolean.serializer(),
                        optEnableMonitoring
                    )

                    8 -> optEnrolledFacesThreshold = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        Int.serializer(),
                        optEnrolledFacesThreshold
                    )

                    9 -> optExcludeDeceased = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        Boolean.serializer(),
                        optExcludeDeceased
                    )

                    10 -> optExcludeInactive = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        Boolean.serializer(),
                        optExcludeInactive
                    )

                    11 -> optExcludeLowQualityAliases =
                        inputBytes.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            Boolean.serializer(),
                            optExcludeLowQualityAliases
                        )

                    12 -> optExcludeNoDob = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        Boolean.serializer(),
                        optExcludeNoDob
                    )

                    13 -> optExcludeNoGender = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        Boolean.serializer(),
                        optExcludeNoGender
                    )

                    14 -> optExcludeNoIncorporationCountry =
                        inputBytes.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            Boolean.serializer(),
                            optExcludeNoIncorporationCountry
                        )

                    15 -> optExcludeNoNationality = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        Boolean.serializer(),
                        optExcludeNoNationality
                    )

                    16 -> optFacialSimilarityThreshold =
                        inputBytes.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            Int.serializer(),
                            optFacialSimilarityThreshold
                        )

                    17 -> optLivenessThreshold = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        Int.serializer(),
                        optLivenessThreshold
                    )

                    18 -> optMatchThreshold = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        Int.serializer(),
                        optMatchThreshold
                    )

                    19 -> optMaximumDocumentAge = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        MaximumDocumentAgeSerializer,
                        optMaximumDocumentAge
                    )

                    20 -> optMinimumPermittedAge = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        Int.serializer(),
                        optMinimumPermittedAge
                    )

                    21 -> optMode = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        StringOrStringListSerializer,
                        optMode
                    )

                    22 -> optNfcCapture = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        22,
                        Boolean.serializer(),
                        optNfcCapture
                    )

                    23 -> optPoaCheckMaximumIpDistanceToAddress =
                        inputBytes.decodeNullableSerializableElement(
                            descriptor,
                            23,
                            PoaCheckMaximumIpDistanceToAddressSerializer,
                            optPoaCheckMaximumIpDistanceToAddress
                        )

                    24 -> optRetryAttempts = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        24,
                        Int.serializer(),
                        optRetryAttempts
                    )

                    25 -> optSearchMode = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        25,
                        String.serializer(),
                        optSearchMode
                    )

                    26 -> optSecurityElementsThreshold =
                        inputBytes.decodeNullableSerializableElement(
                            descriptor,
                            26,
                            Int.serializer(),
                            optSecurityElementsThreshold
                        )

                    27 -> optShowGuidance = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        27,
                        Boolean.serializer(),
                        optShowGuidance
                    )

                    28 -> optStrictDocumentSelection =
                        inputBytes.decodeNullableSerializableElement(
                            descriptor,
                            28,
                            Boolean.serializer(),
                            optStrictDocumentSelection
                        )

                    29 -> optCaptureDocumentId = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        29,
                        Boolean.serializer(),
                        optCaptureDocumentId
                    )

                    30 -> optSpecimenDetection = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        30,
                        Boolean.serializer(),
                        optSpecimenDetection
                    )

                    31 -> optVpnDetection = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        31,
                        Boolean.serializer(),
                        optVpnDetection
                    )

                    32 -> optContent = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        32,
                        ContentSerializer,
                        optContent
                    )

                    33 -> optCustomUrl = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        33,
                        String.serializer(),
                        optCustomUrl
                    )

                    34 -> optEnableAutoComplete = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        34,
                        Boolean.serializer(),
                        optEnableAutoComplete
                    )

                    // Same serializer and cast as the sequential branch. If the key repeats, the
                    // list read first is passed in as the previous value.
                    35 -> optAllowedCountries = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        35,
                        VerificationOptions.serializers[35],
                        optAllowedCountries
                    ) as List<AllowedCountryDto>?

                    36 -> optSchemes = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        36,
                        VerificationOptions.serializers[36],
                        optSchemes
                    ) as List<String>?

                    37 -> optSections = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        37,
                        VerificationOptions.serializers[37],
                        optSections
                    ) as List<String>?

                    38 -> propLiveCaptureOnly = inputBytes.decodeBooleanElement(
                        descriptor,
                        38
                    )

                    39 -> optForm = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        39,
                        FormDtoSerializer,
                        optForm
                    )

                    // translations is the last valid index. Any other value that is not
                    // DECODE_DONE, including the library's UNKNOWN_NAME code, reaches the else
                    // branch and ends decoding with UnknownFieldException carrying that index.
                    40 -> optTranslations = inputBytes.decodeNullableSerializableElement(
                        descriptor,
                        40,
                        FormTranslationsDtoSerializer,
                        optTranslations
                    )

                    else -> throw UnknownFieldException(index)
                }
                // Reached only for indexes 0 to 40, since DECODE_DONE breaks first and every other
                // value throws; the split at 32 keeps each shift below 32.
                if (index < 32) {
                    // For example, index 5 sets bit 5, value 32. Index 31 sets the sign bit, which
                    // turns seen0 negative but keeps it a valid mask.
                    seen0 = seen0 or (1 shl index)
                } else {
                    // For example, index 35 sets bit 3 of seen1, value 8, and index 40 sets bit 8,
                    // value 256. With all nine present, seen1 is 511, the same as the sequential
                    // path.
                    seen1 = seen1 or (1 shl (index - 32))
                }
            }
            }
            // Closes the structure opened by beginStructure on both paths; it must run before the
            // result is built so the decoder finishes reading the object.
            inputBytes.endStructure(descriptor)
            // After the two masks, the arguments follow descriptor order. Swapping two of the same
            // type, such as two Booleans, would still compile but move values between properties,
            // so this order must match the addElement list.
            return VerificationOptions(
                seen0,
                seen1,
                optAddressCapture,
                optAutoRejectThreshold,
                optClientDataValidation,
                optCrossDeviceOnly,
                optDocumentModelValidity,
                optDocumentTypes,
                propEnableMLAssistance,
                optEnableMonitoring,
                optEnrolledFacesThreshold,
                optExcludeDeceased,
                optExcludeInactive,
                optExcludeLowQualityAliases,
                optExcludeNoDob,
                optExcludeNoGender,
                optExcludeNoIncorporationCountry,
                optExcludeNoNationality,
                optFacialSimilarityThreshold,
                optLivenessThreshold,
                optMatchThreshold,
                optMaximumDocumentAge,
                optMinimumPermittedAge,
                optMode,
                optNfcCapture,
                optPoaCheckMaximumIpDistanceToAddress,
                optRetryAttempts,
                optSearchMode,
                optSecurityElementsThreshold,
                optShowGuidance,
                optStrictDocumentSelection,
                optCaptureDocumentId,
                optSpecimenDetection,
                optVpnDetection,
                optContent,
                optCustomUrl,
                optEnableAutoComplete,
                optAllowedCountries,
                optSchemes,
                optSections,
                propLiveCaptureOnly,
                optForm,
                optTranslations,
            )
        }

    /**
     * Writes value through the encoder element by element, indexes 0 to 40 in order. Each nullable
     * element is written when the format asks for defaults or the value is not null, so with
     * defaults off a null property is left out rather than written as null. The two plain Booleans
     * are written when false or when defaults are asked for.
     */
    override fun serialize(encoder: Encoder, value: VerificationOptions) {
            // Opened once here and closed by endStructure at the end; every element is written
            // between those two calls with this descriptor.
            val outputBytes: CompositeEncoder = encoder.beginStructure(descriptor)

            // shouldEncodeElementDefault is checked first for each index; in kotlinx Json it
            // follows the encodeDefaults setting. For example, with encodeDefaults false and
            // addressCapture null, element 0 is skipped and no key appears in the output.
            if (outputBytes.shouldEncodeElementDefault(descriptor, 0) || value.addressCapture != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 0, AddressCaptureSerializer, value.addressCapture)
            }

            // Only null counts as empty for the Int elements: a threshold of 0 is not null, so it
            // is written.
            if (outputBytes.shouldEncodeElementDefault(descriptor, 1) || value.autoRejectThreshold != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.autoRejectThreshold)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 2) || value.clientDataValidation != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.clientDataValidation)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 3) || value.crossDeviceOnly != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.crossDeviceOnly)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 4) || value.documentModelValidity != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.documentModelValidity)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 5) || value.documentTypes != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 5, DocumentTypesSerializer, value.documentTypes)
            }

            // This test is the reverse of the nullable ones: true is the value left out, and false
            // is always written. With defaults off, enableMLAssistance = true writes nothing,
            // while false writes the key with false. Reading output that has no key, deserialize
            // passes false with bit 6 of seen0 clear.
            if (outputBytes.shouldEncodeElementDefault(descriptor, 6) || !value.enableMLAssistance) {
                outputBytes.encodeBooleanElement(descriptor, 6, value.enableMLAssistance)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 7) || value.enableMonitoring != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.enableMonitoring)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 8) || value.enrolledFacesThreshold != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.enrolledFacesThreshold)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 9) || value.excludeDeceased != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.excludeDeceased)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 10) || value.excludeInactive != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.excludeInactive)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 11) || value.excludeLowQualityAliases != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.excludeLowQualityAliases)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 12) || value.excludeNoDob != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.excludeNoDob)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 13) || value.excludeNoGender != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), value.excludeNoGender)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 14) || value.excludeNoIncorporationCountry != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), value.excludeNoIncorporationCountry)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 15) || value.excludeNoNationality != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value.excludeNoNationality)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 16) || value.facialSimilarityThreshold != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.facialSimilarityThreshold)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 17) || value.livenessThreshold != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.livenessThreshold)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 18) || value.matchThreshold != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), value.matchThreshold)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 19) || value.maximumDocumentAge != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 19, MaximumDocumentAgeSerializer, value.maximumDocumentAge)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 20) || value.minimumPermittedAge != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), value.minimumPermittedAge)
            }

            // mode goes back through StringOrStringListSerializer, the same serializer that
            // produced it during decoding.
            if (outputBytes.shouldEncodeElementDefault(descriptor, 21) || value.mode != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 21, StringOrStringListSerializer, value.mode)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 22) || value.nfcCapture != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), value.nfcCapture)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 23) || value.poaCheckMaximumIpDistanceToAddress != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 23, PoaCheckMaximumIpDistanceToAddressSerializer, value.poaCheckMaximumIpDistanceToAddress)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 24) || value.retryAttempts != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 24, Int.serializer(), value.retryAttempts)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 25) || value.searchMode != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.searchMode)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 26) || value.securityElementsThreshold != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 26, Int.serializer(), value.securityElementsThreshold)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 27) || value.showGuidance != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), value.showGuidance)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 28) || value.strictDocumentSelection != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), value.strictDocumentSelection)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 29) || value.captureDocumentId != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), value.captureDocumentId)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 30) || value.specimenDetection != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), value.specimenDetection)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 31) || value.vpnDetection != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 31, Boolean.serializer(), value.vpnDetection)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 32) || value.content != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 32, ContentSerializer, value.content)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 33) || value.customUrl != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 33, String.serializer(), value.customUrl)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 34) || value.enableAutoComplete != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 34, Boolean.serializer(), value.enableAutoComplete)
            }

            // Lists use the same VerificationOptions.serializers entries as deserialize and
            // childSerializers; an empty list is not null, so it is still written.
            if (outputBytes.shouldEncodeElementDefault(descriptor, 35) || value.allowedCountries != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 35, VerificationOptions.serializers[35], value.allowedCountries)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 36) || value.schemes != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 36, VerificationOptions.serializers[36], value.schemes)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 37) || value.sections != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 37, VerificationOptions.serializers[37], value.sections)
            }

            // Same reversed test as element 6: liveCaptureOnly is written when false or when
            // defaults are asked for. With defaults off, true writes no key, and reading that
            // output, deserialize passes false with bit 6 of seen1 clear.
            if (outputBytes.shouldEncodeElementDefault(descriptor, 38) || !value.liveCaptureOnly) {
                outputBytes.encodeBooleanElement(descriptor, 38, value.liveCaptureOnly)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 39) || value.form != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 39, FormDtoSerializer, value.form)
            }

            if (outputBytes.shouldEncodeElementDefault(descriptor, 40) || value.translations != null) {
                outputBytes.encodeNullableSerializableElement(descriptor, 40, FormTranslationsDtoSerializer, value.translations)
            }

            // Closes the structure after the last element write; every element write must fall
            // between this call and beginStructure.
            outputBytes.endStructure(descriptor)
        }
}
