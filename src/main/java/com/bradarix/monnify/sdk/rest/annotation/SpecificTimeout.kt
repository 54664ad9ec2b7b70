/*
 * Annotation that attaches a timeout duration and its TimeUnit to a function.
 */
package com.bradarix.monnify.sdk.rest.annotation

import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Runtime retention lets the values be read by reflection when the function is called.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SpecificTimeout(
    val duration: Int,
    val unit: TimeUnit
)
