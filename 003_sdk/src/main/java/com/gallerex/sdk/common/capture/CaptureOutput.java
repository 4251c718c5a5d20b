/*
 * Immutable record of four values: a guide-accepted flag, a committed AlignmentHint that may be
 * null, a fire-capture flag and a degrade-to-manual flag. It has value equality, hashing and a
 * text form.
 */
package com.gallerex.sdk.common.capture;

public final class CaptureOutput {
    public final boolean guideAccepted;
    public final AlignmentHint committedHint;
    public final boolean fireCapture;
    public final boolean degradeToManual;

    public CaptureOutput(boolean guideAccepted, AlignmentHint committedHint, boolean fireCapture, boolean degradeToManual) {
        this.guideAccepted = guideAccepted;
        this.committedHint = committedHint;
        this.fireCapture = fireCapture;
        this.degradeToManual = degradeToManual;
    }

    public String toString() {
        // The text form is labelled Output rather than with the class name.
        return "Output(guideAccepted=" + this.guideAccepted + ", committedHint=" + this.committedHint + ", fireCapture=" + this.fireCapture + ", degradeToManual=" + this.degradeToManual + ")";
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.guideAccepted);
        // Combines the four fields in declaration order with the multiply-by-31 chain; a null hint
        // contributes 0.
        return (((((result * 31) + (this.committedHint == null ? 0 : this.committedHint.hashCode())) * 31) + Boolean.hashCode(this.fireCapture)) * 31) + Boolean.hashCode(this.degradeToManual);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureOutput)) {
            return false;
        }
        CaptureOutput other = (CaptureOutput) o;
        if (this.guideAccepted != other.guideAccepted) {
            return false;
        }
        // The hint is compared by identity here, while hashCode uses the hint's own hashCode.
        if (this.committedHint != other.committedHint) {
            return false;
        }
        if (this.fireCapture != other.fireCapture) {
            return false;
        }
        return this.degradeToManual == other.degradeToManual;
    }
}
