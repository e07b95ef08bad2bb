package com.intellij.code.provenance

import com.intellij.code.provenance.DocumentChangesKind.Companion.AI
import com.intellij.code.provenance.DocumentChangesKind.Companion.HUMAN
import org.junit.Assert.assertEquals
import org.junit.Test

class DocumentChangesKindTest {
  @Test
  fun namesClarificationAndAuthorship() {
    assertEquals(listOf(DocumentChangesKind.VCS, DocumentChangesKind.UNKNOWN, DocumentChangesKind.UNKNOWN),
                 listOf("VCS", "vcs", null).map { DocumentChangesKind.fromString(it) })
    assertEquals(listOf("UNDO", "EXTERNAL"), DocumentChangesKind.entries.map { it.name }.filter { DocumentChangesKind.canBeClarified(it) })
    assertEquals(emptySet<Any>(), AI intersect HUMAN)
    assertEquals(DocumentChangesKind.entries.toSet(), AI + HUMAN)
    assertEquals(6, AI.size)
  }
}
