// Stand-in for the host IDE's MCP server plug-in: only what this project calls.
package com.intellij.mcpserver

class ClientInfo(val name: String)

class McpCallInfo(val clientInfo: ClientInfo)
