package com.intellij.beanValidation.references

import com.intellij.lang.folding.FoldingBuilderEx
import com.intellij.lang.folding.FoldingDescriptor
import com.intellij.lang.properties.psi.Property
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiLanguageInjectionHost

/** Folds each `{key}` of the string literals under the root into the value of its property. */
class BvMessageReferenceFoldingBuilder : FoldingBuilderEx() {
  override fun buildFoldRegions(root: PsiElement, quick: Boolean): Array<FoldingDescriptor> =
    root.walk().filterIsInstance<PsiLanguageInjectionHost>().flatMap { literal ->
      val offset = literal.textRange.startOffset
      MESSAGE_KEY.findAll(literal.text).map {
        val reference = reference(literal, it.range.first, it.range.last + 1)
        BvMessageReferenceFoldingDescriptor(literal, this, reference, TextRange(offset + it.range.first, offset + it.range.last + 1))
      }
    }.toList().toTypedArray()

  override fun getPlaceholderText(element: PsiElement, range: TextRange): String? =
    resolveProperty(reference(element, range.startOffset - element.textRange.startOffset, range.endOffset - element.textRange.startOffset))?.value

  fun resolveProperty(reference: BvMessageReference): Property? = reference.resolve()

  private fun reference(literal: PsiElement, start: Int, end: Int) = BvMessageReference(literal, TextRange(start, end))

  private fun PsiElement.walk(): Sequence<PsiElement> = sequenceOf(this) + children.asSequence().flatMap { it.walk() }

  private companion object {
    val MESSAGE_KEY = Regex("""\{[^{}]+}""")
  }
}
