/*
 * Draws the face-oval ring in Compose: it records which of its six arguments changed and skips
 * work when none did; otherwise it builds a tick layout from the oval, blends a tick color from
 * gazeX and passes both, with growth, the gaze values and the hint text color, to a Canvas draw
 * callback. The layout is kept in the composition across recompositions. A null oval draws
 * nothing. Each exit closes the restart group once and registers a rerun with the same arguments.
 */
package com.gallerex.sdk.presentation.selfie.capture;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.gallerex.sdk.common.capture.face.OvalGeometry;
import com.gallerex.sdk.common.capture.face.TickLayout;
import com.gallerex.sdk.presentation.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FaceOvalRingKt {
    public static final void FaceOvalRing(OvalGeometry oval, final float growth, final float gazeMag,
            final float gazeAngle, final float gazeX, final Modifier modifier, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1702268481);
        int $dirty = $changed;
        // Each argument owns a three-bit slot in the flags, oval at bits 1–3, growth at 4–6 and so
        // on; a slot the caller left at 0 is filled by asking the composer, 2 for unchanged or 4
        // for changed, shifted three bits per slot.
        if (($changed & 14) == 0) {
            $dirty |= $composer2.changed(oval) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(growth) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.changed(gazeMag) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer2.changed(gazeAngle) ? 2048 : 1024;
        }
        if (($changed & 57344) == 0) {
            $dirty |= $composer2.changed(gazeX) ? 16384 : 8192;
        }
        if (($changed & 458752) == 0) {
            int $dirty2 = $dirty;
            int $dirty3 = $composer2.changed(modifier) ? 131072 : 65536;
            $dirty = $dirty2 | $dirty3;
        }
        // 74898 is 2+16+128+1024+8192+65536, the unchanged value in all six slots with bit 0
        // clear; the mask ignores each slot's middle bit, so only that pattern plus a skipping
        // composer skips the body.
        if (($dirty & 374491) != 74898 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1702268481, $dirty, -1,
                        "com.gallerex.sdk.presentation.selfie.capture.FaceOvalRing (FaceOvalRing.kt:42)");
            }
            // This path ends the restart group itself and returns, so the shared tail below never
            // ends it a second time.
            if (oval == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                final OvalGeometry oval2 = oval;
                final Modifier modifier3 = modifier;
                ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer composer, Integer bits) {
                            FaceOvalRingKt.FaceOvalRing(oval2, growth, gazeMag, gazeAngle, gazeX, modifier3, composer, $changed | 1);
                            return Unit.INSTANCE;
                        }
                    });
                }
                return;
            }
            $composer2.startReplaceGroup(661413031);
            Object remembered = $composer2.rememberedValue();
            // An oval slot of 4 marks the oval as changed, so a new layout replaces the stored
            // one; otherwise the stored layout is reused.
            if (($dirty & 14) == 4 || remembered == Composer.Companion.getEmpty()) {
                TickLayout tickLayout = new TickLayout((float) oval.radiusX, (float) oval.radiusY,
                        (float) oval.centerX, (float) oval.centerY);
                remembered = tickLayout;
                $composer2.updateRememberedValue(tickLayout);
            }
            TickLayout layout = (TickLayout) remembered;
            $composer2.endReplaceGroup();
            long white = ColorPalette.whiteColor;
            long warning = ColorPalette.warningColor;
            long disabled = ColorPalette.disabledColor;
            // Positive gazeX blends toward the warning color and negative gazeX toward the
            // disabled color by its size; 0.25 moves a quarter of the way from white to warning,
            // -0.5 halfway from white to disabled.
            long tickColor = gazeX >= 0.0f ? ColorKt.lerp_jxsXWHM(white, warning, gazeX) : ColorKt.lerp_jxsXWHM(white, disabled, -gazeX);
            long hintTextColor = ColorPalette.hintTextColor;
            // The ring is decorative, so it is hidden from accessibility services.
            Modifier accessibilitySemantics = SemanticsModifierKt.clearAndSetSemantics(modifier, new Function1<SemanticsPropertyReceiver, Unit>() {
                @Override
                public Unit invoke(SemanticsPropertyReceiver semantics) {
                    return Unit.INSTANCE;
                }
            });
            CanvasKt.Canvas(accessibilitySemantics,
                    new FaceOvalRingDrawer(growth, layout, oval, hintTextColor, gazeMag, gazeAngle, tickColor), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        final OvalGeometry oval4 = oval;
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer bits) {
                    // Bit 0 in the rerun's flags makes the masked skip test fail, so a restart
                    // always redraws rather than skipping.
                    FaceOvalRingKt.FaceOvalRing(oval4, growth, gazeMag, gazeAngle, gazeX, modifier, composer, $changed | 1);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
