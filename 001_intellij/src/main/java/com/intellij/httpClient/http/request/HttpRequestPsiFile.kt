package com.intellij.httpClient.http.request

import com.intellij.httpClient.http.request.psi.HttpRequest
import com.intellij.httpClient.http.request.psi.HttpRequestBlock
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile

/**
 * The PSI of an HTTP request file: its text read into request blocks. Lines that start with `#`
 * or `//` are comments; a block without a request line holds no request and is left out.
 */
class HttpRequestPsiFile(virtualFile: VirtualFile) : PsiFile(virtualFile) {
  val requestBlocks: List<HttpRequestBlock> = run {
    val separators = Regex("(?m)^###(.*)$").findAll(text).toList()
    val starts = listOf(0) + separators.map { it.range.last + 1 }
    val names = listOf(null) + separators.map { it.groupValues[1].trim().ifEmpty { null } }
    val ends = separators.map { it.range.first } + text.length
    starts.indices.mapNotNull { i ->
      val requestLine = Regex("(?m)^(?![ \t]*(#|//))[ \t]*\\S").find(text.substring(starts[i], ends[i])) ?: return@mapNotNull null
      val requestStart = starts[i] + requestLine.range.last
      HttpRequestBlock(names[i], HttpRequest(text.substring(requestStart, ends[i]), requestStart)).also { it.parent = this }
    }
  }
}

object HttpRequestPsiUtils {
  fun getRequestBlocks(file: HttpRequestPsiFile): List<HttpRequestBlock> = file.requestBlocks
}

object HttpRequestNameSupport {
  /** The text after the `###` that opens the request's block; null when the block has none. */
  fun getDeclaredName(request: HttpRequest): String? = (request.parent as? HttpRequestBlock)?.name
}
