// Stand-in for the host IDE's API.
package com.intellij.openapi.roots

import com.intellij.openapi.module.Module

class ModuleRootManager(private val module: Module) {
  fun getSourceRoots(includingTests: Boolean) =
    (if (includingTests) module.sourceRoots + module.testSourceRoots else module.sourceRoots).toTypedArray()

  companion object {
    fun getInstance(module: Module) = ModuleRootManager(module)
  }
}
