// Stand-in for the host IDE's API.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import org.jetbrains.uast.UExpression
import org.jetbrains.uast.toUElement

open class PsiElement(val text: String = "", private val offset: Int = 0, val children: List<PsiElement> = emptyList()) {
  var parent: PsiElement? = null
  val textRange get() = TextRange(offset, offset + text.length)
  open val containingFile: PsiFile? get() = parent?.containingFile
  open val context: PsiElement? get() = parent
  open val project: Project get() = parent!!.project

  init {
    children.forEach { it.parent = this }
  }
}

open class PsiFile(val virtualFile: VirtualFile, override val context: PsiElement? = null, children: List<PsiElement> = emptyList()) :
  PsiElement(virtualFile.text, 0, children) {
  override val containingFile: PsiFile get() = this
  override lateinit var project: Project
}

/** A string literal or other element that another language can be injected into; its text is the literal's value. */
open class PsiLanguageInjectionHost(text: String, offset: Int = 0) : PsiElement(text, offset)

interface PsiReference {
  val element: PsiElement
  val rangeInElement: TextRange
  val canonicalText: String
}

abstract class PsiReferenceContributor {
  abstract fun registerReferenceProviders(registrar: PsiReferenceRegistrar)
}

class PsiReferenceRegistrar {
  private val providers = mutableListOf<Pair<(PsiElement) -> Boolean, (PsiElement) -> Array<PsiReference>>>()

  fun registerReferenceProvider(accepts: (PsiElement) -> Boolean, provider: (PsiElement) -> Array<PsiReference>) {
    providers += accepts to provider
  }

  fun getReferences(element: PsiElement): List<PsiReference> =
    providers.filter { it.first(element) }.flatMap { it.second(element).asList() }
}

fun interface UastReferenceProvider {
  fun getReferencesByElement(element: UExpression, host: PsiLanguageInjectionHost): Array<PsiReference>
}

fun PsiReferenceRegistrar.registerUastReferenceProvider(pattern: com.intellij.patterns.ElementPattern<UExpression>, provider: UastReferenceProvider) =
  registerReferenceProvider({ it is PsiLanguageInjectionHost && pattern.accepts(it.toUElement()) }) {
    provider.getReferencesByElement(it.toUElement()!!, it as PsiLanguageInjectionHost)
  }

