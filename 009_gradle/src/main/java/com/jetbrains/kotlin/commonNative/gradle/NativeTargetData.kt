/*
 * Per-target data that a Gradle import attaches to a module node: the target name, the source-set
 * ids, and binaries with their exported dependencies.
 */
package com.jetbrains.kotlin.commonNative.gradle

import com.intellij.openapi.externalSystem.model.Key
import org.jetbrains.plugins.gradle.model.ExternalDependency

class NativeTargetData(val konanTarget: String, val moduleIds: Set<String>, val binaries: List<NativeBinary>)

class NativeBinary(val type: String, val exportDependencies: List<ExternalDependency>)

val NATIVE_TARGET_DATA_KEY = Key<NativeTargetData>("nativeTarget")
