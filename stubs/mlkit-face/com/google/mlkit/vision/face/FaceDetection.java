// Stand-in for ML Kit face detection (not served): detects faces in bitmap frames with Android's
// android.media.FaceDetector and derives eye, nose and mouth landmarks (subject's left eye on the image's right) from the eye distance.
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
        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            found[i].getMidPoint(mid);
            float d = found[i].eyesDistance();
            Rect box = new Rect((int) (mid.x - d), (int) (mid.y - d), (int) (mid.x + d), (int) (mid.y + 1.6f * d));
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
}
