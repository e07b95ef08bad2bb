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
  @Test
  fun indexesNamedRequestsOfHttpFilesAndStoresTheirOffsets() {
    val index = HttpRequestNameIndex()
    val file = VirtualFile("sample.http", SAMPLE_HTTP)
    val names = index.getIndexer().map(FileContent(file, HttpRequestPsiFile(file)))
    val offsets = listOf("POST /register", "POST /v2/register", "POST /login").map { SAMPLE_HTTP.indexOf(it) }
    assertEquals(mapOf("Register user" to offsets.take(2), "Login user" to offsets.drop(2)), names)
    assertEquals(listOf("a.http", "b.rest"), listOf("a.http", "b.rest", "c.txt", "http").filter { index.getInputFilter().acceptInput(VirtualFile(it)) })
    val out = ByteArrayOutputStream()
    index.getValueExternalizer().save(DataOutputStream(out), offsets)
    assertEquals(offsets, index.getValueExternalizer().read(DataInputStream(ByteArrayInputStream(out.toByteArray()))))
  }
}
