// Stand-in for the IDE's MCP server plug-in.
package com.intellij.mcpserver
class ClientInfo(val name: String)
class McpCallInfo(val clientInfo: ClientInfo)
