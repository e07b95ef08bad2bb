package com.intellij.code.provenance.core.mcp.utils

import com.intellij.code.provenance.DocumentChangesKind
import com.intellij.mcpserver.ClientInfo
import com.intellij.mcpserver.McpCallInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class McpToolsTest {
    private fun kindOf(clientName: String) = McpCallInfo(ClientInfo(clientName)).detectKind()

    @Test
    fun clientNamePicksTheFirstAgentIgnoringCase() {
        assertEquals(DocumentChangesKind.CLAUDE_CODE_GENERATION, kindOf("Junie-via-CLAUDE"))
        assertEquals(DocumentChangesKind.JUNIE_CODE_GENERATION, kindOf("codex/Junie"))
        assertEquals(DocumentChangesKind.CODEX_CODE_GENERATION, kindOf("Codex CLI"))
        assertEquals(DocumentChangesKind.AI_CODE_GENERATION, kindOf("Cursor"))
    }
}
