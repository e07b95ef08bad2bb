/*
 * Checks exports and source lookup for `:shared`, using the Gradle data the example sets up.
 */
package com.jetbrains.kotlin.commonNative.gradle

import KONAN_TARGETS
import gradleExports
import gradleSources
import org.junit.Assert.assertEquals
import org.junit.Test

class GradleKonanTargetUtilTest {
    /**
     * Only the framework's `:core` is exported, not the executable's `:other`; a klib counts as
     * exported only when its path is given.
     */
    @Test
    fun frameworkExportsAndWhatCountsAsExported() = assertEquals(listOf(setOf(":core"), true, false, "common" to true, "core" to true, "other" to false, "ios" to true, "iosTest" to true), gradleExports())

    @Test
    fun sourceModulesAndRootsOfATarget() = assertEquals(listOf(listOf("ios", "common", "/ios", "/common", "/common", "/ios"), listOf("core", "/core", "/core"), emptyList()), KONAN_TARGETS.map(::gradleSources))
}
