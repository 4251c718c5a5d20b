/*
 * Lookup tables from identity-number keys to Android string resource ids, used to pick a display
 * label: one table is keyed by hyphenated names, one by camel-case keys, and there is a fallback
 * id. Both maps are built once at class load with Kotlin mapOf, which keeps insertion order.
 * Looking up an absent key yields null, so callers need their own fallback.
 */
package com.gallerex.sdk.presentation.customerinfo.util;

import com.gallerex.sdk.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@SuppressWarnings("SpellCheckingInspection")
public abstract class IdNumberLabels {

    /**
     * Two keys, with and without the -(TIN) suffix, map to the same cc_tax_identification_number_2
     * id, and the social-insurance key uses the _sin string, unlike the camel-case table.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final Map<String, Integer> labelsByCountry = MapsKt.mapOf(
        TuplesKt.to("CUIT-or-CUIL-number", R.string.cc_cuit_or_cuil_number),
        TuplesKt.to("my-number", R.string.cc_my_number),
        TuplesKt.to("national-identity-number", R.string.cc_nin_label),
        TuplesKt.to("national-insurance-number", R.string.cc_national_insurance_number),
        TuplesKt.to("personal-number", R.string.cc_personal_number),
        TuplesKt.to("social-insurance-number-(SIN)", R.string.cc_social_insurance_number_sin),
        TuplesKt.to("social-security-number", R.string.cc_social_security_number),
        TuplesKt.to("tax-file-number-(TFN)", R.string.cc_tax_file_number_tfn),
        TuplesKt.to("tax-identification-number", R.string.cc_tax_identification_number_2),
        TuplesKt.to("tax-identification-number-(TIN)", R.string.cc_tax_identification_number_2)
    );

    @SuppressWarnings("SpellCheckingInspection")
    public static final Map<String, Integer> labelsByCamelKey = MapsKt.mapOf(
        TuplesKt.to("ssn", R.string.cc_social_security_number),
        TuplesKt.to("socialInsuranceNumber", R.string.cc_social_insurance_number),
        TuplesKt.to("nationalIdentityNumber", R.string.cc_nin_label),
        TuplesKt.to("taxIdentificationNumber", R.string.cc_tax_identification_number)
    );

    /**
     * Points at cc_tax_identification_number, not the _2 variant that the hyphenated table uses
     * for its tax keys.
     */
    public static final int defaultLabelRes = R.string.cc_tax_identification_number;
}
