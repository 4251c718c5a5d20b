/*
 * Builds at class load a lookup table sized to GovIdDocumentKind's constant count, giving slots 1,
 * 2 and 3 the labels 1, 2 and 3 and slot 0 the label 4.
 */
package com.gallerex.sdk.presentation.smartform.governmentid;

/**
 * Maps {@link GovIdDocumentKind} ordinals to {@code switch} case labels.
 */
public abstract class DocumentTypeSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$presentation$smartform$governmentid$GovIdDocumentKind;

    static {
        // Slots beyond index 3, if the enum has more constants, keep the default 0, which matches
        // no label set here.
        int[] mapping = new int[GovIdDocumentKind.values().length];
        try {
            GovIdDocumentKind.Companion companion = GovIdDocumentKind.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            GovIdDocumentKind.Companion companion = GovIdDocumentKind.Companion;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            GovIdDocumentKind.Companion companion = GovIdDocumentKind.Companion;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            GovIdDocumentKind.Companion companion = GovIdDocumentKind.Companion;
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$presentation$smartform$governmentid$GovIdDocumentKind = mapping;
    }
}
