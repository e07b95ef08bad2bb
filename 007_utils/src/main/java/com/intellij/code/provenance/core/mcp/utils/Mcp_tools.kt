/*
 * Maps an MCP call's client name to a document-change kind by case-insensitive substring match,
 * falling back to generic AI generation.
 */
package com.intellij.code.provenance.core.mcp.utils

import com.intellij.code.provenance.DocumentChangesKind
import com.intellij.mcpserver.McpCallInfo

fun McpCallInfo.detectKind(): DocumentChangesKind {
    val agentName = clientInfo.name.lowercase()
    // Checks run in order and the first match wins, so a name containing both "claude" and "codex"
    // yields CLAUDE_CODE_GENERATION.
    return when {
        agentName.contains("claude") -> DocumentChangesKind.CLAUDE_CODE_GENERATION
        agentName.contains("junie") -> DocumentChangesKind.JUNIE_CODE_GENERATION
        agentName.contains("codex") -> DocumentChangesKind.CODEX_CODE_GENERATION
        else -> DocumentChangesKind.AI_CODE_GENERATION
    }
}
