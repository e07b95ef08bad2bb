// Does the host IDE's part: creates what the host would, hands each part a few inputs and prints what comes back.
import com.intellij.code.provenance.DocumentChangesKind
import com.intellij.code.provenance.core.llm.utils.toKind
import com.intellij.code.provenance.core.mcp.utils.detectKind
import com.intellij.mcpserver.ClientInfo
import com.intellij.mcpserver.McpCallInfo
import com.intellij.ml.llm.core.chat.session.ChatMode
import com.intellij.ml.llm.core.chat.session.ChatSession

fun main(args: Array<String>) {
  println("== 004 change kinds")
  for (name in listOf("UNDO", "undo", null)) {
    println("fromString($name) = ${DocumentChangesKind.fromString(name)}, canBeClarified = ${DocumentChangesKind.canBeClarified(name.toString())}")
  }
  println("AI = ${DocumentChangesKind.AI}")

  println("== 006 chat modes, 007 MCP clients")
  for (id in listOf("Junie-Agent", "Claude-Junie", "ChatGPT")) {
    println("chat mode '$id' -> ${ChatSession(ChatMode(id)).toKind()}, MCP client '$id' -> ${McpCallInfo(ClientInfo(id)).detectKind()}")
  }
}
