// Stand-in for ML Kit face detection (not served): detects faces in bitmap frames with Android's
// android.media.FaceDetector and derives eye, nose and mouth landmarks (subject's left eye on the image's right) from the eye distance.
// When that detector finds none (its native library is missing on a JVM test device), the face is the box of skin-tone pixels, its eyes
// the dark pixels in the box's upper left and right quarters.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FaceDetection {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int MAX_FACES = 5;

    private FaceDetection() {}

    public static FaceDetector getClient() { return getClient(new FaceDetectorOptions.Builder().build()); }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override public Task<List<Face>> process(InputImage image) { return Tasks.call(EXECUTOR, () -> detect(image, options)); }
            @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
            @Override public void close() {}
        };
    }

    private static List<Face> detect(InputImage image, FaceDetectorOptions options) {
        Bitmap source = image.getBitmapInternal();
        if (source == null) throw new IllegalArgumentException("Only bitmap input images are supported");
        // android.media.FaceDetector needs an even width and RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth() & ~1, source.getHeight())
                .copy(Bitmap.Config.RGB_565, false);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES).findFaces(bitmap, found);
        float[] skin = count == 0 ? skinFace(source) : null;
        if (skin != null) count = 1;
        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            if (skin != null) mid.set(skin[0], skin[1]); else found[i].getMidPoint(mid);
            float d = skin != null ? skin[2] : found[i].eyesDistance();
            // Eyes 40 apart with midpoint (100, 80) give the box (60, 40) to (140, 144).
            Rect box = new Rect((int) (mid.x - d), (int) (mid.y - d), (int) (mid.x + d), (int) (mid.y + 1.6f * d));
            // Performance and classification modes are ignored here; only the landmark mode
            // changes the result.
            List<FaceLandmark> marks = options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL
                    ? Arrays.asList(
                    new FaceLandmark(FaceLandmark.LEFT_EYE, new PointF(mid.x + d / 2, mid.y)),
                    new FaceLandmark(FaceLandmark.RIGHT_EYE, new PointF(mid.x - d / 2, mid.y)),
                    new FaceLandmark(FaceLandmark.NOSE_BASE, new PointF(mid.x, mid.y + d / 2)),
                    new FaceLandmark(FaceLandmark.MOUTH_BOTTOM, new PointF(mid.x, mid.y + d)))
                    : new ArrayList<>();
            faces.add(new Face(box, marks));
        }
        return faces;
    }

    /** {eyes' mid x, mid y, eye distance} of the skin-tone box, or null when it is under a tenth of the image or eyeless. */
    private static float[] skinFace(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight(), l = w, t = h, r = -1, bottom = -1;
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) if (isSkin(px[y * w + x])) {
            l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); bottom = Math.max(bottom, y);
        }
        if (r < 0 || (r - l) * (bottom - t) * 10 < w * h) return null;
        float[] s = new float[6];
        int cx = (l + r) / 2;
        for (int y = t; y < (t + bottom) / 2; y++) for (int x = l; x <= r; x++) if (isDark(px[y * w + x])) {
            int k = x < cx ? 0 : 3;
            s[k] += x; s[k + 1] += y; s[k + 2]++;
        }
        if (s[2] == 0 || s[5] == 0) return null;
        return new float[] {(s[0] / s[2] + s[3] / s[5]) / 2, (s[1] / s[2] + s[4] / s[5]) / 2, s[3] / s[5] - s[0] / s[2]};
    }

    private static boolean isDark(int c) { return ((c >> 16) & 255) + ((c >> 8) & 255) + (c & 255) < 240; }

    /** YCbCr skin range. */
    private static boolean isSkin(int c) {
        int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b, cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }
}
