package com.intellij.httpClient.http.request.index

import SAMPLE_HTTP
import com.intellij.httpClient.http.request.HttpRequestPsiFile
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.indexing.FileContent
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpRequestNameIndexTest {
  private val index = HttpRequestNameIndex()

  @Test
  fun namesMapToTheOffsetsOfAllTheirRequests() {
    val file = VirtualFile("sample.http", SAMPLE_HTTP)
    val expected = mapOf(
      "Register user" to listOf(SAMPLE_HTTP.indexOf("POST /register"), SAMPLE_HTTP.indexOf("POST /v2/register")),
      "Login user" to listOf(SAMPLE_HTTP.indexOf("POST /login")),
    )
    assertEquals(expected, index.getIndexer().map(FileContent(file, HttpRequestPsiFile(file))))
  }

  @Test
  fun inputFilterTakesHttpRequestFilesOnly() {
    val accepted = listOf("a.http", "b.rest", "c.txt", "http").filter { index.getInputFilter().acceptInput(VirtualFile(it)) }
    assertEquals(listOf("a.http", "b.rest"), accepted)
  }

  @Test
  fun valueExternalizerReadsBackWhatItWrote() {
    val out = ByteArrayOutputStream()
    index.getValueExternalizer().save(DataOutputStream(out), listOf(42, 7, 42))
    assertEquals(listOf(42, 7, 42), index.getValueExternalizer().read(DataInputStream(ByteArrayInputStream(out.toByteArray()))))
  }
}
