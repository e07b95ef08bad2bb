/*
 * Builds a file-based index from each request name declared in an HTTP request file to the start
 * offsets of every request that declares it. The indexer walks the file's request blocks, keeps
 * only requests with a non-blank declared name, and groups their offsets by name. Names are stored
 * with a string key descriptor and offset lists with an integer-based collection externalizer.
 */
package com.intellij.httpClient.http.request.index

import com.intellij.httpClient.http.request.HttpRequestNameSupport
import com.intellij.httpClient.http.request.HttpRequestPsiFile
import com.intellij.httpClient.http.request.HttpRequestPsiUtils
import com.intellij.httpClient.http.request.psi.HttpRequest
import com.intellij.psi.util.startOffset
import com.intellij.util.indexing.DataIndexer
import com.intellij.util.indexing.FileBasedIndex
import com.intellij.util.indexing.FileBasedIndexExtension
import com.intellij.util.indexing.FileContent
import com.intellij.util.indexing.ID
import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.EnumeratorIntegerDescriptor
import com.intellij.util.io.EnumeratorStringDescriptor
import com.intellij.util.io.KeyDescriptor

/**
 * Lists
 * ```
 * ### Register user
 * POST /register
 *
 * ### Login user
 * POST /login
 * ```
 * But not
 * ```
 * POST /register
 * ###
 * POST /login
 * ```
 *
 * [String] is name, offsets of all declarations are in the list
 */
class HttpRequestNameIndex : FileBasedIndexExtension<String, List<Int>>() {

  override fun getName(): ID<String, List<Int>> = HTTP_REQUEST_NAME_INDEX_ID

  override fun getInputFilter(): FileBasedIndex.InputFilter = HttpRequestFilesInputFilter()

  override fun dependsOnFileContent(): Boolean = true

  /**
   * Files whose PSI is not an HttpRequestPsiFile yield an empty map, so they add no keys.
   */
  override fun getIndexer(): DataIndexer<String, List<Int>, FileContent> = DataIndexer { fileContent ->
    val requestFile = fileContent.psiFile as? HttpRequestPsiFile ?: return@DataIndexer emptyMap()
    HttpRequestPsiUtils.getRequestBlocks(requestFile)
      .asSequence()
      .map { it.request }
      .mapNotNull { request: HttpRequest ->
        val requestName = HttpRequestNameSupport.getDeclaredName(request)
        // Null or blank names are dropped, so unnamed requests add nothing to the index.
        if (requestName.isNullOrBlank()) null
        else requestName to request.startOffset
      }
      .groupingBy { it.first }
      .aggregate { _, accumulator: MutableList<Int>?, element, _ ->
        (accumulator ?: mutableListOf()).apply {
          // Offsets are added in block order, so two requests both named "Login" at offsets 0 and
          // 40 give "Login" -> [0, 40].
          add(element.second)
        }
      }
  }

  override fun getKeyDescriptor(): KeyDescriptor<String> = EnumeratorStringDescriptor.INSTANCE

  override fun getValueExternalizer(): DataExternalizer<List<Int>> = CollectionExternalizer(
    EnumeratorIntegerDescriptor.INSTANCE
  ) { ArrayList() }

  /**
   * This number must be raised whenever the indexed data or its format changes, so that stored
   * data gets rebuilt.
   */
  override fun getVersion(): Int = 2
}
