// Stand-in for the IDE's API.
package com.intellij.openapi.project
import com.intellij.openapi.module.Module
import com.intellij.psi.PsiFile
class Project(vararg files: PsiFile) {
  val files = files.onEach { it.project = this }.toList()
  val modules = mutableListOf<Module>()
  val viewUpdates = mutableListOf<String>()
  private val services = mutableMapOf<Class<*>, Any>()
  fun <T> getService(serviceClass: Class<T>) = services.getOrPut(serviceClass) {
    serviceClass.constructors.single().run { if (parameterCount == 0) newInstance() else newInstance(this@Project) }
  } as T
}
interface DumbService {
  class DumbState(val isDumb: Boolean)
}
