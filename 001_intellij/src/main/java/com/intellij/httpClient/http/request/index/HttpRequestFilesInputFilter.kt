/*
 * Names the request-name index, with string keys and integer lists as values, and admits only
 * files with extension http or rest.
 */
package com.intellij.httpClient.http.request.index

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.indexing.FileBasedIndex
import com.intellij.util.indexing.ID

val HTTP_REQUEST_NAME_INDEX_ID = ID<String, List<Int>>("HttpRequestNameIndex")

class HttpRequestFilesInputFilter : FileBasedIndex.InputFilter {
  // The match is case-sensitive; a file without an extension is refused.
  override fun acceptInput(file: VirtualFile) = file.extension in setOf("http", "rest")
}
