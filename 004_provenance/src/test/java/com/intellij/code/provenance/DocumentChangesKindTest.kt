/*
 * Checks the change-kind lookup by name, which kinds can be clarified, and the sizes of the AI and
 * HUMAN groups.
 */
package com.intellij.code.provenance

import com.intellij.code.provenance.DocumentChangesKind.*
import org.junit.Assert.assertEquals
import org.junit.Test

class DocumentChangesKindTest {
  @Test
  fun namesClarificationAndAuthorship() = with(DocumentChangesKind) {
    // Lookup is case-sensitive and gives UNKNOWN for null; only UNDO and EXTERNAL can be
    // clarified.
    assertEquals(listOf(VCS, UNKNOWN, UNKNOWN, UNDO, EXTERNAL), listOf("VCS", "vcs", null).map { fromString(it) } + entries.filter { canBeClarified(it.name) })
    assertEquals(listOf(6, 12, 18), listOf(AI.size, HUMAN.size, (AI + HUMAN).size))
  }
}
