/*
 * Expects each MCP client name to map to a kind, checking Claude before Junie and Junie before
 * Codex, ignoring case, and giving AI when no agent appears.
 */
package com.intellij.code.provenance.core.mcp.utils

import AGENT_IDS
import com.intellij.code.provenance.DocumentChangesKind.*
import com.intellij.mcpserver.*
import org.junit.Assert.assertEquals
import org.junit.Test

class McpToolsTest {
    @Test
    fun clientNamePicksTheFirstAgentIgnoringCase() = assertEquals(
        listOf(CLAUDE_CODE_GENERATION, CLAUDE_CODE_GENERATION, JUNIE_CODE_GENERATION, CODEX_CODE_GENERATION, AI_CODE_GENERATION),
        AGENT_IDS.map { McpCallInfo(ClientInfo(it)).detectKind() })
}
