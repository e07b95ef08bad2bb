/*
 * Parses one request's text into method, target and body elements placed at absolute file offsets,
 * each with the request as its parent.
 */
package com.intellij.httpClient.http.request.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiLanguageInjectionHost

class HttpRequestBlock(val name: String?, val request: HttpRequest) : PsiElement(children = listOf(request))

/** `METHOD target` (a bare target is a GET), headers, a blank line and the body. */
class HttpRequest(text: String, offset: Int) : PsiElement(text, offset) {
  private val requestLine = Regex("""^(?:([A-Z]+)[ \t]+)?(\S+)""").find(text)!!
  val httpMethod = requestLine.groupValues[1].ifEmpty { "GET" }
  val requestTarget: PsiElement? = requestLine.groups[2]!!.let { PsiElement(it.value, offset + it.range.first) }
  /**
   * The body is the text after the first blank line, trimmed at its end; it is null when no such
   * line exists.
   */
  val body = Regex("(?s)\r?\n[ \t]*\r?\n(.*\\S)").find(text)?.groups?.get(1)?.let { PsiLanguageInjectionHost(it.value, offset + it.range.first) }

  init {
    listOfNotNull(requestTarget, body).forEach { it.parent = this }
  }
}
