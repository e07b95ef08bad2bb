/*
 * Classifies where a document change came from: each kind flags AI origin, an optional
 * affectsAuthorship number and whether it can be clarified. The companion builds AI and human sets
 * and maps stored names back to kinds.
 */
package com.intellij.code.provenance

enum class DocumentChangesKind(
  val aiGenerated: Boolean = false,
  val affectsAuthorship: Int? = null,
  val canBeClarified: Boolean = false
) {
  TYPING,
  FORMATTER(affectsAuthorship = 4),
  PASTE,
  COMPLETION,
  REFACTORING,
  TEMPLATE,
  VCS(affectsAuthorship = 5),
  NEW_FILE,
  AI_APPLY_SNIPPET(aiGenerated = true),
  AI_INLINE_COMPLETION(aiGenerated = true),
  AI_CODE_GENERATION(aiGenerated = true),
  CLAUDE_CODE_GENERATION(aiGenerated = true),
  JUNIE_CODE_GENERATION(aiGenerated = true),
  CODEX_CODE_GENERATION(aiGenerated = true),
  UNDO(canBeClarified = true),
  EXTERNAL(affectsAuthorship = 2, canBeClarified = true),
  UNKNOWN(affectsAuthorship = 3),
  NO_AUTHORSHIP;

  companion object {
    /**
     * Every entry lands in exactly one of AI or HUMAN.
     */
    val AI = entries.filter { it.aiGenerated }.toSet()
    val HUMAN = entries.filter { !it.aiGenerated }.toSet()

    private val kindByName = entries.associateBy { it.name }
    private val canBeClarifiedKinds = entries.filter { it.canBeClarified }

    fun fromString(value: String?): DocumentChangesKind {
      // Null or unmatched names yield UNKNOWN instead of throwing.
      return kindByName[value] ?: UNKNOWN
    }

    fun canBeClarified(kindName: String): Boolean {
      // Only UNDO and EXTERNAL match, case-sensitively.
      return canBeClarifiedKinds.any { kindName == it.name }
    }
  }
}
