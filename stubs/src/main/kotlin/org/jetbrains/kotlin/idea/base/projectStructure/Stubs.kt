// Stand-in for the IDE's Kotlin plug-in.
package org.jetbrains.kotlin.idea.base.projectStructure
import org.jetbrains.kotlin.analysis.api.projectStructure.KaSourceModule
val KaSourceModule.openapiModule get() = module
