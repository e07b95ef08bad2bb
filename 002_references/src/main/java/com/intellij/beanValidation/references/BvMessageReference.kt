package com.intellij.beanValidation.references

import com.intellij.lang.properties.psi.PropertiesFile
import com.intellij.lang.properties.psi.Property
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference
import com.intellij.psi.search.FilenameIndex

/**
 * Reference from `{key}` in a constraint message to the property `key` of the project's
 * `ValidationMessages.properties`.
 */
class BvMessageReference(override val element: PsiElement, override val rangeInElement: TextRange) : PsiReference {
  override val canonicalText: String
    get() = element.text.substring(rangeInElement.startOffset + 1, rangeInElement.endOffset - 1)

  fun resolve(): Property? = FilenameIndex.getFilesByName(element.project, "ValidationMessages.properties")
    .firstNotNullOfOrNull { (it as? PropertiesFile)?.findPropertyByKey(canonicalText) }
}
