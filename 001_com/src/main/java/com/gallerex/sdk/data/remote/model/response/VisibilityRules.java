/*
 * An immutable value holding four boolean flags read from a remote response, with equality,
 * hashing and toString all based on those flags. The plain constructor sets all four flags
 * directly. The mask constructor, used during deserialization, keeps only the flags whose bit is
 * set. The serializer() accessor is reached through the static Companion field.
 */
package com.gallerex.sdk.data.remote.model.response;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

import com.gallerex.sdk.analytics.model.HashCombiner;

@Serializable
@StabilityInferred(parameters = 1)
public final class VisibilityRules {
    @NotNull
    public static final VisibilityRulesSerializers Companion = new VisibilityRulesSerializers();
    /**
     * Each flag is final and is set once in a constructor, so an instance never changes after it
     * is created.
     */
    public final boolean allowTwoSides;
    public final boolean classification;
    public final boolean country;
    public final boolean documentNumber;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibilityRules)) {
            return false;
        }
        VisibilityRules visibilityRules = (VisibilityRules) obj;
        // Instances are equal only when all four flags match; the instanceof check also rejects
        // null and objects of other types.
        return this.country == visibilityRules.country && this.classification == visibilityRules.classification && this.documentNumber == visibilityRules.documentNumber && this.allowTwoSides == visibilityRules.allowTwoSides;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(country) * 31, folds in classification and then
        // documentNumber through HashCombiner with factor 31, and finally adds the hash of
        // allowTwoSides.
        return (HashCombiner.combine(this.documentNumber, HashCombiner.combine(this.classification, Boolean.hashCode(this.country) * 31, 31), 31) + Boolean.hashCode(this.allowTwoSides));
    }

    @Override
    @NotNull
    public final String toString() {
        return "VisibilityRules(country=" + this.country + ", classification=" + this.classification + ", documentNumber=" + this.documentNumber + ", allowTwoSides=" + this.allowTwoSides + ")";
    }

    public VisibilityRules(boolean country, boolean classification, boolean documentNumber, boolean allowTwoSides) {
        this.country = country;
        this.classification = classification;
        this.documentNumber = documentNumber;
        this.allowTwoSides = allowTwoSides;
    }

    // Used by the generated serializer: fields whose bit is not set in the mask default to false.
    public VisibilityRules(int seen, boolean country, boolean classification, boolean documentNumber, boolean allowTwoSides) {
        // For example, seen = 5 (bits 1 and 4) keeps country and documentNumber as passed and
        // forces classification and allowTwoSides to false.
        this.country = (seen & 1) == 0 ? false : country;
        this.classification = (seen & 2) == 0 ? false : classification;
        this.documentNumber = (seen & 4) == 0 ? false : documentNumber;
        this.allowTwoSides = (seen & 8) == 0 ? false : allowTwoSides;
    }

    public final boolean getCountry() {
        return this.country;
    }

    public final boolean getClassification() {
        return this.classification;
    }

    public final boolean getDocumentNumber() {
        return this.documentNumber;
    }

    public final boolean getAllowTwoSides() {
        return this.allowTwoSides;
    }
}
