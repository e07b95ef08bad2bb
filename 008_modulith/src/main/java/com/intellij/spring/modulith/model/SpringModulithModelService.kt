/*
 * Builds the application-module model from the project's packages on first request and caches it.
 * codeChanged drops the cache, raises a modification counter and calls for a view refresh, so the
 * next request rebuilds the model.
 */
package com.intellij.spring.modulith.model

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ModificationTracker
import com.intellij.psi.JavaPsiFacade
import com.intellij.psi.PsiPackage

const val APPLICATION_MODULE = "org.springframework.modulith.ApplicationModule"
const val NAMED_INTERFACE = "org.springframework.modulith.NamedInterface"
private const val MODULITHIC = "org.springframework.modulith.Modulithic"

enum class ModuleType { CLOSED, OPEN }

class NamedInterface(val name: String, val basePackage: String)

/** [packages]: the base package and its sub-packages outside nested modules. */
class ApplicationModule(val basePackage: String, val displayName: String, val type: ModuleType, val packages: List<String>, val namedInterfaces: List<NamedInterface>)

class SpringModulithModelModificationTracker : ModificationTracker {
  /**
   * In this code only codeChanged raises the count; the test expects 1 after one change.
   */
  override var modificationCount = 0L

  companion object {
    fun getInstance(project: Project) = project.getService(SpringModulithModelModificationTracker::class.java)
  }
}

class SpringModulithModelService(val project: Project) {
  private var model: List<ApplicationModule>? = null

  // Built once from the project's packages, whatever the module: the root is the application class's package; its sub-packages are modules, and so are deeper ones annotated @ApplicationModule.
  fun getModel(module: Module) = model ?: run {
    // Every package below the default one, each followed by its own sub-packages.
    val all = JavaPsiFacade.getInstance(project).findPackage("")!!.allSubPackages()
    // With no such class there is no root and no base package, so the model is an empty list,
    // which is cached like any other.
    val root = all.find { it.classes.any { c -> (c.getAnnotation("org.springframework.boot.autoconfigure.SpringBootApplication") ?: c.getAnnotation(MODULITHIC)) != null } }
    // In the example, the root com.example gives orders, inventory and billing, plus
    // orders.shipping for its annotation.
    val bases = all.filter { root != null && (it.parentPackage === root || it.isIn(root) && it.getAnnotation(APPLICATION_MODULE) != null) }
    bases.map { base ->
      val annotation = base.getAnnotation(APPLICATION_MODULE)
      // A module owns its base and everything under it, minus what lies in a module nested inside
      // it. So orders owns orders, orders.api and orders.internal, but not orders.shipping.
      val packages = all.filter { p -> p.isIn(base) && bases.none { it !== base && it.isIn(base) && p.isIn(it) } }
      // Without displayName, `billing` would show as `Billing`; a missing or other type gives
      // CLOSED. Named interfaces start with an unnamed one at the base, then each annotated
      // package by its value or simple name, such as `api`.
      ApplicationModule(base.qualifiedName, annotation?.findAttributeValue("displayName") ?: base.name.replaceFirstChar { it.uppercase() },
        if (annotation?.findAttributeValue("type") == "OPEN") ModuleType.OPEN else ModuleType.CLOSED, packages.map { it.qualifiedName },
        listOf(NamedInterface("<<UNNAMED>>", base.qualifiedName)) + packages.mapNotNull { p ->
          p.getAnnotation(NAMED_INTERFACE)?.let { NamedInterface(it.findAttributeValue("value") ?: p.name, p.qualifiedName) }
        })
    }
  }.also { model = it }

  /** The host calls this when [module]'s code changes. */
  fun codeChanged(module: Module) {
    // The cache is cleared before the counter and the refresh, so anything they trigger rebuilds
    // from the current packages.
    model = null
    SpringModulithModelModificationTracker.getInstance(project).modificationCount++
    refreshModelViews()
  }

  private fun PsiPackage.allSubPackages(): List<PsiPackage> = subPackages.flatMap { listOf(it) + it.allSubPackages() }

  /**
   * The trailing dots put a package inside itself and its ancestors, but keep com.exampleX out of
   * com.example.
   */
  private fun PsiPackage.isIn(other: PsiPackage) = "$qualifiedName.".startsWith("${other.qualifiedName}.")

  companion object {
    fun getInstance(project: Project) = project.getService(SpringModulithModelService::class.java)
  }
}
