/*
 * Flags problems hit while computing authorship, such as empty or oversized histories.
 */
package com.intellij.code.provenance.info

enum class IssueIndicator {
  EMPTY_LOCAL_HISTORY,
  LOCAL_HISTORY_TOO_LARGE,
  FILE_HISTORY_TOO_LARGE,
  TOO_MANY_PROVENANCE_EVENTS,
  TOO_MANY_METADATA_EVENTS,
}
