/*
 * Immutable value that pairs a string resource id for a document name with a flag for upload from
 * disk. Equality, hashing and the text form all use exactly these two fields.
 */
package com.gallerex.sdk.presentation.proofofaddress;

/**
 * Data class for PoA guidance view
 */
public final class ProofOfAddressDocumentGuidanceViewData {
    public final int documentNameStringId;
    public final boolean isUploadFromDiskEnabled;

    public ProofOfAddressDocumentGuidanceViewData(int i, boolean z) {
        this.documentNameStringId = i;
        this.isUploadFromDiskEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProofOfAddressDocumentGuidanceViewData)) {
            return false;
        }
        ProofOfAddressDocumentGuidanceViewData proofOfAddressDocumentGuidanceViewData = (ProofOfAddressDocumentGuidanceViewData) obj;
        // Two instances are equal exactly when both the id and the flag match, which keeps equal
        // objects consistent with equal hash codes.
        return this.documentNameStringId == proofOfAddressDocumentGuidanceViewData.documentNameStringId && this.isUploadFromDiskEnabled == proofOfAddressDocumentGuidanceViewData.isUploadFromDiskEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash is computed as 31 times the id hash plus the flag hash. For id 5 and true this
        // gives 5 * 31 + 1231 = 1386, because Integer.hashCode(5) is 5 and Boolean.hashCode(true)
        // is 1231.
        int hashCode = Integer.hashCode(this.documentNameStringId) * 31;
        return Boolean.hashCode(this.isUploadFromDiskEnabled) + hashCode;
    }

    @Override
    public final String toString() {
        return "ProofOfAddressDocumentGuidanceViewData(documentNameStringId=" + this.documentNameStringId + ", isUploadFromDiskEnabled=" + this.isUploadFromDiskEnabled + ")";
    }
}
