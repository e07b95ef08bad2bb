/*
 * Provides package icons for the modulith views, checks a module for the modulith API library, and
 * tests whether one module lies under another.
 */
package com.intellij.spring.modulith

import com.intellij.java.library.JavaLibraryUtil
import com.intellij.openapi.module.Module
import com.intellij.openapi.util.IconLoader
import com.intellij.spring.modulith.model.ApplicationModule

object SpringModulithIcons {
  val PackagePublic = icon("packagePublic")
  val PackageNested = icon("packageNested")
  val PackageInternal = icon("packageInternal")

  private fun icon(name: String) = IconLoader.getIcon("icons/$name.svg", SpringModulithIcons::class.java)
}

fun Module.hasModulithLibrary() = JavaLibraryUtil.hasLibraryJar(this, "org.springframework.modulith:spring-modulith-api")

/**
 * The added dot keeps `orders2` out of `orders` and keeps a module out of itself, so
 * `orders.shipping` is nested in `orders`.
 */
fun ApplicationModule.isNestedModule(modules: List<ApplicationModule>) = modules.any { basePackage.startsWith(it.basePackage + ".") }
