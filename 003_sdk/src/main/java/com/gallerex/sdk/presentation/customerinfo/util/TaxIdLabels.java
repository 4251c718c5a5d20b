/*
 * Holds static lookup tables from tax or identity number keys to Android string resource ids,
 * filled once when the class is first loaded. One table is keyed by hyphenated identifier names
 * and the other by camelCase field names. A single further resource id is kept alongside them.
 */
package com.gallerex.sdk.presentation.customerinfo.util;

import com.gallerex.sdk.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class TaxIdLabels {

    /**
     * Keys are matched exactly and case-sensitively, so a key missing from the map gives null from
     * get.
     */
    public static final Map<String, Integer> fieldLabelResources;
    public static final int defaultLabelResId;
    public static final Map<String, Integer> keyLabelResources;

    static {
        Pair pair = TuplesKt.to("CUIT-or-CUIL-number", R.string.cc_cuit_or_cuil_number);
        Pair pair2 = TuplesKt.to("my-number", R.string.cc_my_number);
        Pair pair3 = TuplesKt.to("national-identity-number", R.string.cc_nin_label);
        Pair pair4 = TuplesKt.to("national-insurance-number", R.string.cc_national_insurance_number);
        Pair pair5 = TuplesKt.to("personal-number", R.string.cc_personal_number);
        Pair pair6 = TuplesKt.to("social-insurance-number-(SIN)", R.string.cc_social_insurance_number_sin);
        Pair pair7 = TuplesKt.to("social-security-number", R.string.cc_social_security_number);
        Pair pair8 = TuplesKt.to("tax-file-number-(TFN)", R.string.cc_tax_file_number_tfn);
        Pair pair9 = TuplesKt.to("tax-identification-number", R.string.cc_tax_identification_number_2);
        // Both the plain spelling and the (TIN) spelling resolve to the same _2 resource, so
        // either key yields an identical label.
        Pair pair10 = TuplesKt.to("tax-identification-number-(TIN)", R.string.cc_tax_identification_number_2);
        keyLabelResources = MapsKt.mapOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10);
        Pair pair11 = TuplesKt.to("ssn", R.string.cc_social_security_number);
        Pair pair12 = TuplesKt.to("socialInsuranceNumber", R.string.cc_social_insurance_number);
        Pair pair13 = TuplesKt.to("nationalIdentityNumber", R.string.cc_nin_label);
        Pair pair14 = TuplesKt.to("taxIdentificationNumber", R.string.cc_tax_identification_number);
        fieldLabelResources = MapsKt.mapOf(pair11, pair12, pair13, pair14);
        // This is the un-suffixed resource, not the _2 one that the hyphenated table uses for tax
        // identification keys.
        defaultLabelResId = R.string.cc_tax_identification_number;
    }
}
