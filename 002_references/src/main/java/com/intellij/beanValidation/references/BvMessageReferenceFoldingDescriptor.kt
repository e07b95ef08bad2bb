/*
 * Folding region for a message reference whose dependencies are the file holding the resolved
 * property, falling back to the base dependencies.
 */
package com.intellij.beanValidation.references

import com.intellij.lang.folding.FoldingDescriptor
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.util.containers.ContainerUtil

/**
 * Represents folding region of messages reference e.g. `{foo.bar}`.
 */
class BvMessageReferenceFoldingDescriptor internal constructor(referenceOwner: PsiElement, private val builder: BvMessageReferenceFoldingBuilder,
                                                               private val reference: BvMessageReference, range: TextRange) : FoldingDescriptor(referenceOwner, range) {

  /**
   * Resolves on every call instead of caching, so the dependency follows the reference's current
   * target.
   */
  override fun getDependencies(): Set<Any> {
    val property = this.builder.resolveProperty(this.reference)
    return if (property != null) {
      // Yields an empty set when the property has no containing file.
      ContainerUtil.createMaybeSingletonSet(property.containingFile)
    } else super.getDependencies()
  }
}
