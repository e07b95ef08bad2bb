package com.intellij.code.provenance.core.llm.utils

import com.intellij.code.provenance.DocumentChangesKind
import com.intellij.ml.llm.core.chat.session.ChatMode
import com.intellij.ml.llm.core.chat.session.ChatSession
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatToolsTest {
    private fun kindOf(modeId: String) = ChatSession(ChatMode(modeId)).toKind()

    @Test
    fun modeIdPicksTheFirstAgentIgnoringCase() {
        assertEquals(DocumentChangesKind.JUNIE_CODE_GENERATION, kindOf("Claude-or-JUNIE"))
        assertEquals(DocumentChangesKind.CLAUDE_CODE_GENERATION, kindOf("codex+Claude"))
        assertEquals(DocumentChangesKind.CODEX_CODE_GENERATION, kindOf("CodeX"))
        assertEquals(DocumentChangesKind.AI_CODE_GENERATION, kindOf("chat"))
    }
}
