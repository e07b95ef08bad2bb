package com.intellij.httpClient.http.request.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiLanguageInjectionHost

/**
 * A block of an HTTP request file: it starts at the file's start or at a `###` line, whose text
 * after `###` is [name].
 */
class HttpRequestBlock(val name: String?, val request: HttpRequest) : PsiElement(request.text, request.textRange.startOffset) {
  init {
    request.parent = this
  }
}

/**
 * One request, from its request line (`METHOD target`, or a bare target meaning GET) to the end of
 * its block; its body is the text after the blank line that ends the headers.
 */
class HttpRequest(text: String, offset: Int) : PsiElement(text, offset) {
  private val requestLine = Regex("""^(?:([A-Z]+)[ \t]+)?(\S+)""").find(text)

  val httpMethod: String = requestLine?.groups?.get(1)?.value ?: "GET"

  val requestTarget: PsiElement? = requestLine?.groups?.get(2)?.let { PsiElement(it.value, offset + it.range.first) }

  val body: PsiLanguageInjectionHost? = Regex("""\r?\n[ \t]*\r?\n""").find(text)?.let {
    val bodyText = text.substring(it.range.last + 1).trimEnd()
    if (bodyText.isEmpty()) null else PsiLanguageInjectionHost(bodyText, offset + it.range.last + 1)
  }

  init {
    listOfNotNull(requestTarget, body).forEach { it.parent = this }
  }
}
