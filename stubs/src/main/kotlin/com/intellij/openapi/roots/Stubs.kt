// Stand-in for the IDE's API.
package com.intellij.openapi.roots
import com.intellij.openapi.module.Module
class ModuleRootManager(private val module: Module) {
  fun getSourceRoots(includingTests: Boolean) = (module.sourceRoots + if (includingTests) module.testSourceRoots else emptyList()).toTypedArray()
  companion object {
    fun getInstance(module: Module) = ModuleRootManager(module)
  }
}
