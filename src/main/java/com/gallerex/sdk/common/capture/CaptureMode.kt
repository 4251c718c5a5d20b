package com.gallerex.sdk.common.capture

/** States of one still capture attempt, driven by CaptureStateMachine. */
enum class CaptureMode { LIVE, COMMITTING, FROZEN, CONFIRMED, NAVIGATING }
