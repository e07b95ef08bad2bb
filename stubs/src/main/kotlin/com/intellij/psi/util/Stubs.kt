// Stand-in for the IDE's API.
package com.intellij.psi.util
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ModificationTracker
import com.intellij.psi.PsiElement
val PsiElement.startOffset: Int get() = textRange.startOffset
interface CachedValueProvider {
  class Result<T>(val value: T, vararg dependencies: ModificationTracker) {
    private val stamp = { dependencies.sumOf { it.modificationCount } }
    private val madeAt = stamp()
    val isUpToDate get() = stamp() == madeAt
    companion object {
      fun <T> create(value: T, vararg dependencies: ModificationTracker) = Result(value, *dependencies)
    }
  }
}
class CachedValuesManager {
  private val values = mutableMapOf<Any, CachedValueProvider.Result<*>>()
  /**
   * Keyed by holder alone; the IDE also keys by the provider's class.
   */
  fun <T> getCachedValue(holder: Any, provider: () -> CachedValueProvider.Result<T>) =
    (values[holder]?.takeIf { it.isUpToDate } ?: provider().also { values[holder] = it }).value as T
  companion object {
    fun getManager(project: Project) = project.getService(CachedValuesManager::class.java)
  }
}
