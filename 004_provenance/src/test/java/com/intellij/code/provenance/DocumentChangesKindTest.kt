package com.intellij.code.provenance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DocumentChangesKindTest {
  @Test
  fun fromStringIsExactAndFallsBackToUnknown() {
    assertEquals(DocumentChangesKind.VCS, DocumentChangesKind.fromString("VCS"))
    assertEquals(DocumentChangesKind.UNKNOWN, DocumentChangesKind.fromString("vcs"))
    assertEquals(DocumentChangesKind.UNKNOWN, DocumentChangesKind.fromString(null))
  }

  @Test
  fun onlyUndoAndExternalCanBeClarified() {
    val clarified = DocumentChangesKind.entries.filter { DocumentChangesKind.canBeClarified(it.name) }
    assertEquals(listOf(DocumentChangesKind.UNDO, DocumentChangesKind.EXTERNAL), clarified)
    assertFalse(DocumentChangesKind.canBeClarified("undo"))
  }

  @Test
  fun aiAndHumanSplitEveryKind() {
    assertTrue(DocumentChangesKind.AI.intersect(DocumentChangesKind.HUMAN).isEmpty())
    assertEquals(DocumentChangesKind.entries.toSet(), DocumentChangesKind.AI + DocumentChangesKind.HUMAN)
    assertTrue(DocumentChangesKind.JUNIE_CODE_GENERATION in DocumentChangesKind.AI)
    assertTrue(DocumentChangesKind.PASTE in DocumentChangesKind.HUMAN)
  }
}
