/*
 * An icon with an optional name. The default is the plain package icon with no name; `Payments`
 * decapitalizes to `payments`.
 */
package com.intellij.spring.modulith.projectView

import com.intellij.icons.AllIcons
import javax.swing.Icon

data class PackageModulithPresentation(val icon: Icon, val name: String? = null)

val DEFAULT_PACKAGE_PRESENTATION = PackageModulithPresentation(AllIcons.Nodes.Package)

fun String.decapitalized() = replaceFirstChar { it.lowercase() }
