// Stand-in for the IDE's API.
package com.intellij.lang.folding
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
open class FoldingDescriptor(val element: PsiElement, val range: TextRange) {
  open fun getDependencies(): Set<Any> = emptySet()
}
abstract class FoldingBuilderEx {
  abstract fun buildFoldRegions(root: PsiElement, quick: Boolean): Array<FoldingDescriptor>
  abstract fun getPlaceholderText(element: PsiElement, range: TextRange): String?
}
