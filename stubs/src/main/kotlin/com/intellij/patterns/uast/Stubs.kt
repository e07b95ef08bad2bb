// Stand-in for the IDE's API.
package com.intellij.patterns.uast
import com.intellij.patterns.ElementPattern
import com.intellij.psi.PsiLanguageInjectionHost
import org.jetbrains.uast.*
class UExpressionPattern(private val condition: (UExpression) -> Boolean) : ElementPattern<UExpression> {
  override fun accepts(o: Any?) = o is UExpression && condition(o)
  fun callParameter(index: Int, callPattern: ElementPattern<UCallExpression>) = UExpressionPattern {
    val call = it.uastParent
    condition(it) && callPattern.accepts(call) && call?.parameters?.getOrNull(index) === it
  }
}
fun injectionHostUExpression(strict: Boolean = true) = UExpressionPattern { it.sourcePsi is PsiLanguageInjectionHost }
