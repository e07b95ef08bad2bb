package com.intellij.httpClient.http.request.microservices

import com.intellij.microservices.oas.OasSpecificationProvider
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import injectedBody
import org.junit.Assert.assertEquals
import org.junit.Test
import usersOpenApi

class RestClientM8SJsonSchemaProviderTest {
  @Test
  fun injectedBodyOfAStandardRequestGetsTheOpenApiFileOfItsPath() {
    OasSpecificationProvider.EP_NAME.extensionList.apply { if (usersOpenApi !in this) add(usersOpenApi) }
    val files = listOf("POST http://localhost:8080/users", "# a bare target is a GET\nhttp://localhost/users HTTP/1.1",
                       "POST http://localhost:8080/orders", "FETCH http://localhost:8080/users")
      .map { injectedBody(it) } + PsiFile(VirtualFile("plain.json", "{}"))
    assertEquals(listOf("openapi/users.yaml", "openapi/users.yaml", null, null, null),
                 files.map { RestClientM8SJsonSchemaProvider().getSchemaFile(it)?.path })
  }
}
