/*
 * Places 128 ticks around an ellipse with radii rx and ry centred at (cx, cy). With both radii
 * positive, it samples a 720-segment polyline and inverts its cumulative length so the ticks sit
 * at equal arc-length steps. Otherwise it uses equal angle steps. Each angle then becomes a Tick
 * with its point, its unit direction from the centre and the angle itself.
 */
package com.gallerex.sdk.common.capture.face;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class TickLayout {
    public final ArrayList<Tick> ticks;

    public TickLayout(float rx, float ry, float cx, float cy) {
        ArrayList<Float> alphas;
        int i = 128;
        // A zero or negative radius gives tick i the angle i/128 of a full turn; for example, tick
        // 32 gets π/2.
        if (rx <= 0.0f || ry <= 0.0f) {
            alphas = new ArrayList<>(i);
            for (int i2 = 0; i2 < i; i2++) {
                alphas.add(Float.valueOf((float) i2 / i * 6.2831855f));
            }
        } else {
            // Cumulative arc length along the ellipse, so ticks can be spaced evenly by length.
            int segments = 720;
            float[] cumulative = new float[segments + 1];
            float previousX = rx;
            float previousY = 0.0f;
            for (int i3 = 1; i3 <= segments; i3++) {
                float theta = 6.2831855f * ((float) i3 / segments);
                float nextX = rx * ((float) Math.cos(theta));
                float nextY = ry * ((float) Math.sin(theta));
                cumulative[i3] = cumulative[i3 - 1] + ((float) Math.hypot(nextX - previousX, nextY - previousY));
                previousX = nextX;
                previousY = nextY;
            }
            float perimeter = cumulative[segments];
            ArrayList<Float> alphas2 = new ArrayList<>(i);
            int seg = 0;
            for (int i4 = 0; i4 < i; i4++) {
                float targetLength = perimeter * ((float) i4 / i);
                // Target lengths only grow, so seg never moves back and the search is a single
                // pass.
                while (seg < segments && cumulative[seg + 1] < targetLength) {
                    seg++;
                }
                // Interpolates within the segment, so for a circle tick i lands at i/128 of a full
                // turn. The 1e-6 floor avoids dividing by a zero-length segment.
                alphas2.add(Float.valueOf(((seg + ((targetLength - cumulative[seg]) / Math.max(cumulative[seg + 1] - cumulative[seg], 1.0E-6f))) / segments) * 6.2831855f));
            }
            alphas = alphas2;
        }
        ArrayList<Tick> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alphas, 10));
        for (Float f : alphas) {
            float alpha2 = f.floatValue();
            float cosA = (float) Math.cos(alpha2);
            float sinA = (float) Math.sin(alpha2);
            float rawX = rx * cosA;
            float rawY = ry * sinA;
            // The floor keeps a point lying on the centre from dividing by zero, which gives it a
            // zero direction.
            float length = Math.max((float) Math.hypot(rawX, rawY), 1.0E-6f);
            destination.add(new Tick(cx + rawX, cy + rawY, rawX / length, rawY / length, alpha2));
        }
        this.ticks = destination;
    }
}
