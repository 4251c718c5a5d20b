package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect

/** What a frame analysis concluded; the scanner screens switch on these objects. */
abstract class ImageRecognizerState

/**
 * The root is abstract, not sealed, so a when over ImageRecognizerState needs an else branch.
 */
object DetectionStateReady : ImageRecognizerState()
object DetectionStateCaptured : ImageRecognizerState()
object AlignedState : ImageRecognizerState()
object DetectionStateDone : ImageRecognizerState()
object DetectionFailedResult : ImageRecognizerState()
object BlurryImageResult : ImageRecognizerState()
object GlareResult : ImageRecognizerState()

/**
 * The sealed groups let a when over SelfieScanResult or DocumentScanResult cover every case
 * without else.
 */
sealed class SelfieScanResult : ImageRecognizerState()
object NoFaceResult : SelfieScanResult()
object FaceTooCloseResult : SelfieScanResult()
object FaceTooFarResult : SelfieScanResult()
object FaceNotCenteredResult : SelfieScanResult()
object MultipleFacesResult : SelfieScanResult()

/** Head-pose states of the selfie video challenges. */
sealed class AnalyzerState : SelfieScanResult()
object HeadTurnedLeftResult : AnalyzerState()
object HeadTurnedRightResult : AnalyzerState()
object FrameResult : AnalyzerState()
object TurnHeadLeftState : AnalyzerState()
object TurnHeadRightState : AnalyzerState()
object SimpleChallengeState : AnalyzerState()

sealed class DocumentScanResult : ImageRecognizerState()
object AcceptableQuality : DocumentScanResult()
object FrontNotShownResult : DocumentScanResult()
object TooSmallFlag : DocumentScanResult()
object CenterFlag : DocumentScanResult()

interface ImageAnalyzingResult {
    val recognizerState: ImageRecognizerState
}

abstract class ImageRecognizer

sealed class FaceFeature {
    abstract val rect: Rect
}

enum class RecognizerMode {
    SelfieMoves, SelfieNoMoves;

    /**
     * FULL and SIMPLE are aliases, not extra constants. values() still returns two entries.
     */
    companion object {
        /** Video analyzer: head turns count. */
        val FULL = SelfieMoves
        /** Photo analyzer: a straight face only. */
        val SIMPLE = SelfieNoMoves
    }
}

typealias DocumentFacePhotoResult = DocumentFacePhotoRecognizerResult
typealias FaceDetectorProvider = FaceDetectorFactory
internal val TextRecognizerProvider: () -> com.google.mlkit.vision.text.TextRecognizer = TextRecognizerFactory.INSTANCE
