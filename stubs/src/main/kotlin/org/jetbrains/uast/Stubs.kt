// Stand-in for the IDE's API.
package org.jetbrains.uast
import com.intellij.psi.PsiElement
private val uElements = mutableMapOf<PsiElement, UExpression>()
fun PsiElement.toUElement() = uElements[this]
open class UExpression(val sourcePsi: PsiElement? = null) {
  var uastParent: UCallExpression? = null
  init {
    sourcePsi?.let { uElements[it] = this }
  }
}
/** An extension call's receiver is parameter 0. */
class UCallExpression(val methodName: String, val packageName: String, val parameters: List<UExpression>) : UExpression() {
  init {
    parameters.forEach { it.uastParent = this }
  }
}
