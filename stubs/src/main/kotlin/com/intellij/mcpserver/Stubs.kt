// Stand-in for the host IDE's MCP server plug-in.
package com.intellij.mcpserver

class ClientInfo(val name: String)

class McpCallInfo(val clientInfo: ClientInfo)
