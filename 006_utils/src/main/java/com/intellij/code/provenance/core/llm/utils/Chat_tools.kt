/*
 * Maps a chat session's current mode id to a code-generation change kind by case-insensitive
 * substring matching.
 */
package com.intellij.code.provenance.core.llm.utils

import com.intellij.code.provenance.DocumentChangesKind
import com.intellij.ml.llm.core.chat.session.ChatSession

fun ChatSession.toKind(): DocumentChangesKind {
    val mode = this.currentChatMode.id.lowercase()

    // Checks run in order, so an id with both "junie" and "claude" yields JUNIE_CODE_GENERATION;
    // unmatched ids fall back to AI_CODE_GENERATION.
    return if (mode.contains("junie")) DocumentChangesKind.JUNIE_CODE_GENERATION
    else if (mode.contains("claude")) DocumentChangesKind.CLAUDE_CODE_GENERATION
    else if (mode.contains("codex")) DocumentChangesKind.CODEX_CODE_GENERATION
    else DocumentChangesKind.AI_CODE_GENERATION
}
