/*
 * Expects each chat mode id to map to a kind, checking Junie before Claude and Claude before
 * Codex, ignoring case, and giving AI when no agent appears.
 */
package com.intellij.code.provenance.core.llm.utils

import AGENT_IDS
import com.intellij.code.provenance.DocumentChangesKind.*
import com.intellij.ml.llm.core.chat.session.*
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatToolsTest {
    @Test
    fun modeIdPicksTheFirstAgentIgnoringCase() = assertEquals(
        listOf(JUNIE_CODE_GENERATION, CLAUDE_CODE_GENERATION, JUNIE_CODE_GENERATION, CODEX_CODE_GENERATION, AI_CODE_GENERATION),
        AGENT_IDS.map { ChatSession(ChatMode(it)).toKind() })
}
