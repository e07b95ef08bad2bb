/*
 * Points from a `{key}` range in an element to the property with that key in a file named
 * ValidationMessages.properties.
 */
package com.intellij.beanValidation.references

import com.intellij.lang.properties.psi.PropertiesFile
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference
import com.intellij.psi.search.FilenameIndex

class BvMessageReference(val element: PsiElement, val rangeInElement: TextRange) : PsiReference {
  /**
   * Drops the braces, so `{name.required}` gives `name.required`.
   */
  val canonicalText get() = element.text.substring(rangeInElement.startOffset + 1, rangeInElement.endOffset - 1)

  /**
   * The first such properties file that holds the key wins; the result is null if none does.
   */
  fun resolve() = FilenameIndex.getFilesByName(element.project, "ValidationMessages.properties")
    .firstNotNullOfOrNull { (it as? PropertiesFile)?.findPropertyByKey(canonicalText) }
}
