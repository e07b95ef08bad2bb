// Stand-in for the host IDE's API.
package com.intellij.lang.properties.psi

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

class Property(val key: String, val value: String, text: String, offset: Int) : PsiElement(text, offset)

/** A properties file, read from its `key=value` lines. */
class PropertiesFile(virtualFile: VirtualFile) : PsiFile(virtualFile, children = Regex("""(?m)^[ \t]*([^#!\s=][^=\n]*?)[ \t]*=[ \t]*(.*?)[ \t]*$""")
  .findAll(virtualFile.text).map { Property(it.groupValues[1], it.groupValues[2], it.value, it.range.first) }.toList()) {
  fun findPropertyByKey(key: String) = children.filterIsInstance<Property>().firstOrNull { it.key == key }
}
