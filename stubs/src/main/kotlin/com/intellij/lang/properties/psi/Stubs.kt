// Stand-in for the IDE's API.
package com.intellij.lang.properties.psi
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.*
class Property(val key: String, val value: String) : PsiElement()
/**
 * Reads only '=' lines, unlike .properties, which also allows ':' separators, '!' comments and
 * continued lines.
 */
class PropertiesFile(virtualFile: VirtualFile) : PsiFile(virtualFile, children = virtualFile.text.lines().filter { '=' in it && !it.startsWith("#") }
  .map { Property(it.substringBefore('=').trim(), it.substringAfter('=').trim()) }) {
  fun findPropertyByKey(key: String) = children.filterIsInstance<Property>().find { it.key == key }
}
