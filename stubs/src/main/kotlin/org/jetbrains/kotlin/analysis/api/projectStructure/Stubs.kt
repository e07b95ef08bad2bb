// Stand-in for the IDE's Kotlin plug-in.
package org.jetbrains.kotlin.analysis.api.projectStructure
import com.intellij.openapi.module.Module
import com.intellij.openapi.vfs.VirtualFile
interface KaModule
class KaLibraryModule(val binaryVirtualFiles: List<VirtualFile>) : KaModule
class KaSourceModule(val module: Module) : KaModule
