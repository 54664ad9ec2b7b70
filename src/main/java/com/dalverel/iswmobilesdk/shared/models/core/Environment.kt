package com.dalverel.iswmobilesdk.shared.models.core

/**
 * The gateway hosts the SDK talks to; PRODUCTION is the default.
 */
enum class Environment {
    TEST,
    SANDBOX,
    PRODUCTION
}
