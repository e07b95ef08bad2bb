/*
 * Runs the example's HTTP client and Ktor helpers over their fixed inputs and compares each result
 * with an expected list.
 */
package com.intellij

import KTOR_CALLS
import MODIFICATION_RESULTS
import REQUESTS_WITH_BODY
import REQUEST_FILES
import SAMPLE_HTTP
import bodySchema
import handleModification
import indexed
import ktorReferences
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpClientAndKtorTest {
  /**
   * An environment failure in an editor runs the action, shows its message as a hint, then the
   * second call rethrows it. Without an editor, or for another error, both calls rethrow. Success
   * passes false to the callback.
   */
  @Test
  fun environmentFailureShowsAHintInAnEditorAndOthersAreRethrown() = assertEquals(
    listOf(listOf("action ran", "hint No env", "rethrown No env"), listOf("rethrown No env", "rethrown No env"), listOf("rethrown Disk", "rethrown Disk"), listOf("hint null", "wasModified false", "ok")),
    MODIFICATION_RESULTS.map { handleModification(it.first, it.second) })

  @Test
  fun indexesNamedRequestsOfHttpFilesAndStoresTheirOffsets() {
    val offsets = listOf("POST /register", "POST /v2/register", "POST /login").map { SAMPLE_HTTP.indexOf(it) }
    // Both `Register user` blocks collect their offsets in file order, and unnamed blocks get no
    // entry. The .rest file with no text gives an empty map; the refused .txt file gives null.
    assertEquals(listOf(mapOf("Register user" to offsets.take(2), "Login user" to offsets.drop(2)), emptyMap(), null), REQUEST_FILES.map(::indexed))
  }

  @Test
  fun injectedBodyOfAStandardRequestGetsTheOpenApiFileOfItsPath() = assertEquals(listOf("users.yaml", "users.yaml", null, null, null), REQUESTS_WITH_BODY.map(::bodySchema))

  @Test
  fun urlLiteralOfAKtorCallGetsPathReferences() {
    val root = "UrlPathContext(schemes=[http://, https://], authority=null)"
    assertEquals(listOf("[a in $root, b in $root]", "[a in UrlPathContext(schemes=[https://], authority=b.com)]", "[]", "[]"), KTOR_CALLS.map { ktorReferences(it).toString() })
  }
}
