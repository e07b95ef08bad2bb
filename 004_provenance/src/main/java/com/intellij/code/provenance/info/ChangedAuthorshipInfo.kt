package com.intellij.code.provenance.info

import com.intellij.openapi.vfs.VirtualFile

/**
 * Result of computing authorship for a file
 */
interface ChangedAuthorshipInfo {
  val virtualFile: VirtualFile
  /**
   * Nullable, unlike contentAfter, so a result may have no earlier content.
   */
  val contentBefore: CharSequence?
  val contentAfter: CharSequence
  val lines: List<LineInfo>
  val problemsEncountered: Set<IssueIndicator>
}
