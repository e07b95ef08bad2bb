// Stand-in for the IDE's Kotlin plug-in.
package org.jetbrains.kotlin.idea.base.facet
import com.intellij.openapi.module.Module
val Module.isTestModule get() = isTest
val Module.implementedModules get() = implemented
