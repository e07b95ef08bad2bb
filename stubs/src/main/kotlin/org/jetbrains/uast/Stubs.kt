// Stand-in for the host IDE's API.
package org.jetbrains.uast

import com.intellij.psi.PsiElement

private val uElements = mutableMapOf<PsiElement, UExpression>()

fun PsiElement.toUElement(): UExpression? = uElements[this]

open class UExpression(val sourcePsi: PsiElement? = null) {
  var uastParent: UExpression? = null

  init {
    if (sourcePsi != null) uElements[sourcePsi] = this
  }
}

/** A call of [methodName] from package [packageName]; [receiver] is an extension call's receiver. */
class UCallExpression(val methodName: String, val packageName: String, receiver: UExpression?, valueArguments: List<UExpression>) : UExpression() {
  /** As the compiled method sees them: an extension call's receiver is parameter 0. */
  val parameters = listOfNotNull(receiver) + valueArguments

  init {
    parameters.forEach { it.uastParent = this }
  }
}
