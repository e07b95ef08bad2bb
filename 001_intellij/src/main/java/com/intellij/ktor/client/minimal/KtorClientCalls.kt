/*
 * Recognizes Ktor client request calls by package and method name, and gives a URL path context
 * that allows the HTTP schemes.
 */
package com.intellij.ktor.client.minimal

import com.intellij.microservices.url.UrlConstants
import com.intellij.microservices.url.references.UrlPathContext
import com.intellij.patterns.ElementPattern
import com.intellij.psi.PsiElement
import org.jetbrains.uast.UCallExpression

internal val KTOR_CLIENT_CALL = ElementPattern<UCallExpression> {
  it is UCallExpression && it.packageName == "io.ktor.client.request" &&
  it.methodName in setOf("get", "post", "put", "delete", "patch", "head", "options", "request")
}

internal object KtorClientUrlPathSpecification {
  /**
   * The element is not read, so every call gets the same context.
   */
  fun getUrlPathContext(element: PsiElement) = UrlPathContext(UrlConstants.HTTP_SCHEMES)
}
