// Stand-in for the host IDE's API.
package com.intellij.patterns.uast

import com.intellij.patterns.ElementPattern
import com.intellij.psi.PsiLanguageInjectionHost
import org.jetbrains.uast.UCallExpression
import org.jetbrains.uast.UExpression

class UExpressionPattern(private val condition: (UExpression) -> Boolean) : ElementPattern<UExpression> {
  override fun accepts(o: Any?) = o is UExpression && condition(o)

  /** Takes the expression passed as parameter [index] of a call that [callPattern] accepts. */
  fun callParameter(index: Int, callPattern: ElementPattern<UCallExpression>) = UExpressionPattern { expression ->
    val call = expression.uastParent as? UCallExpression
    condition(expression) && call != null && callPattern.accepts(call) && call.parameters.getOrNull(index) === expression
  }
}

fun injectionHostUExpression(strict: Boolean = true) = UExpressionPattern { it.sourcePsi is PsiLanguageInjectionHost }
