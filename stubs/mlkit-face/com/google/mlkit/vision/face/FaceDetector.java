// Stand-in for ML Kit face detection (not served): the detector client.
package com.google.mlkit.vision.face;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.List;

public interface FaceDetector extends Closeable, OptionalModuleApi {
    Task<List<Face>> process(InputImage image);
}
