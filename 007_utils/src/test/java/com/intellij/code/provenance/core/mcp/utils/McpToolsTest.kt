package com.intellij.code.provenance.core.mcp.utils

import com.intellij.code.provenance.DocumentChangesKind.*
import com.intellij.mcpserver.ClientInfo
import com.intellij.mcpserver.McpCallInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class McpToolsTest {
    @Test
    fun clientNamePicksTheFirstAgentIgnoringCase() {
        assertEquals(listOf(CLAUDE_CODE_GENERATION, JUNIE_CODE_GENERATION, CODEX_CODE_GENERATION, AI_CODE_GENERATION),
                     listOf("Junie-CLAUDE", "codex/Junie", "Codex CLI", "Cursor").map { McpCallInfo(ClientInfo(it)).detectKind() })
    }
}
