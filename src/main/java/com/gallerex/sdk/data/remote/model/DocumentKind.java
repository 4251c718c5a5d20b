package com.gallerex.sdk.data.remote.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/** Order matters: switch tables index PASSPORT 0, DRIVING_LICENSE 1, NATIONAL_IDENTITY_CARD 6, RESIDENCE_PERMIT 9. */
public enum DocumentKind {
    PASSPORT,
    DRIVING_LICENSE,
    NATIONAL_INSURANCE_NUMBER,
    SOCIAL_SECURITY_NUMBER,
    TAX_IDENTIFICATION_NUMBER,
    UTILITY_BILL,
    NATIONAL_IDENTITY_CARD,
    VISA,
    POLLING_CARD,
    RESIDENCE_PERMIT,
    BIRTH_CERTIFICATE,
    BANK_STATEMENT,
    CHANGE_OF_NAME,
    TAX_DOCUMENT,
    COMPANY_CONFIRMATION_STATEMENT,
    COMPANY_ANNUAL_ACCOUNTS,
    COMPANY_STATEMENT_OF_CAPITAL,
    COMPANY_CHANGE_OF_ADDRESS,
    COMPANY_INCORPORATION,
    COMPANY_CHANGE_OF_OFFICERS,
    COMPANY_CHANGE_OF_BENEFICIAL_OWNERS,
    UNKNOWN,
    /**
     * Add new kinds after OTHER. Inserting earlier shifts the ordinals that the switch tables
     * index.
     */
    OTHER;

    public static final DocumentKindCompanion Companion = DocumentKindCompanion.INSTANCE;

    /**
     * EnumSerializer encodes each constant by its name, so renaming a constant changes the wire
     * value. It is built once, on first use.
     */
    static final Lazy<KSerializer<DocumentKind>> lazySerializer = LazyKt.lazy(
            () -> new EnumSerializer<>("com.gallerex.sdk.data.remote.model.DocumentKind", values()));
}
