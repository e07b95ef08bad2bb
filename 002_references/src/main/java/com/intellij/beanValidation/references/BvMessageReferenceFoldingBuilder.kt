/*
 * Finds every `{key}` in each string literal under a root and folds it to the value of the
 * property it resolves to.
 */
package com.intellij.beanValidation.references

import com.intellij.lang.folding.FoldingBuilderEx
import com.intellij.lang.folding.FoldingDescriptor
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiLanguageInjectionHost

class BvMessageReferenceFoldingBuilder : FoldingBuilderEx() {
  override fun buildFoldRegions(root: PsiElement, quick: Boolean): Array<FoldingDescriptor> =
    root.walk().filterIsInstance<PsiLanguageInjectionHost>().flatMap { literal ->
      val offset = literal.textRange.startOffset
      Regex("""\{[^{}]+}""").findAll(literal.text).map {
        // The reference range is relative to the literal and the fold range is absolute: a match
        // at 0..14 in a literal at offset k gives (0, 15) and (k, k + 15).
        val reference = BvMessageReference(literal, TextRange(it.range.first, it.range.last + 1))
        BvMessageReferenceFoldingDescriptor(literal, this, reference, TextRange(offset + it.range.first, offset + it.range.last + 1))
      }
    }.toList().toTypedArray()

  override fun getPlaceholderText(element: PsiElement, range: TextRange) = element.textRange.startOffset.let {
    // Subtracting the element's start turns the range back into a relative one; the result is null
    // when the key does not resolve.
    resolveProperty(BvMessageReference(element, TextRange(range.startOffset - it, range.endOffset - it)))?.value
  }

  fun resolveProperty(reference: BvMessageReference) = reference.resolve()

  private fun PsiElement.walk(): Sequence<PsiElement> = sequenceOf(this) + children.asSequence().flatMap { it.walk() }
}
