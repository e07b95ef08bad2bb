package com.jetbrains.kotlin.commonNative.gradle

import com.intellij.openapi.externalSystem.model.Key
import org.jetbrains.plugins.gradle.model.ExternalDependency

/** One native target of a Gradle module: the ids of the source sets compiled for it, and its binaries. */
class NativeTargetData(val konanTarget: String, val moduleIds: Set<String>, val binaries: List<NativeBinary>)

/** A binary, such as a FRAMEWORK, with the dependencies it exports. */
class NativeBinary(val type: String, val exportDependencies: List<ExternalDependency>)

val NATIVE_TARGET_DATA_KEY = Key<NativeTargetData>("nativeTarget")
