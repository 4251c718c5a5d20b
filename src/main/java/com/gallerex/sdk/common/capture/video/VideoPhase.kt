package com.gallerex.sdk.common.capture.video

/** Phases of VideoRecordingMachine; ordinals 4 and 5 are the frozen ones. */
enum class VideoPhase { FRAMING, HOLDING_START, RECORDING, HOLDING_END, FINISHING, DONE, RESTARTING }
