/*
 * Splits the file text into blocks at `###` lines as soon as the file object is built, skipping
 * leading comment lines in each block. The helper objects read that list, or the block name of a
 * request.
 */
package com.intellij.httpClient.http.request

import com.intellij.httpClient.http.request.psi.HttpRequest
import com.intellij.httpClient.http.request.psi.HttpRequestBlock
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile

/** Blocks open at `###` lines; `#` and `//` lines are comments. */
class HttpRequestPsiFile(virtualFile: VirtualFile) : PsiFile(virtualFile) {
  val requestBlocks = Regex("(?m)^###(.*)$").findAll(text).toList().let { separators ->
    (listOf(null) + separators).mapIndexedNotNull { i, separator ->
      val start = separator?.range?.last?.plus(1) ?: 0
      val end = separators.getOrNull(i)?.range?.first ?: text.length
      // Offset of the first non-blank line that starts with neither # nor //. A segment with no
      // such line is dropped, such as the empty text before a file's opening `###`.
      val requestStart = start + (Regex("(?m)^[ \t]*+(?!#|//)\\S").find(text.substring(start, end)) ?: return@mapIndexedNotNull null).range.last
      // The name is the trimmed text after ###. It is null when that text is blank, and for the
      // text before the first separator.
      HttpRequestBlock(separator?.groupValues?.get(1)?.trim()?.ifEmpty { null }, HttpRequest(text.substring(requestStart, end), requestStart))
    }
  }
}

object HttpRequestPsiUtils {
  fun getRequestBlocks(file: HttpRequestPsiFile) = file.requestBlocks
}

object HttpRequestNameSupport {
  fun getDeclaredName(request: HttpRequest) = (request.parent as? HttpRequestBlock)?.name
}
