// Stand-in for the IDE's AI chat plug-in.
package com.intellij.ml.llm.core.chat.session
class ChatMode(val id: String)
class ChatSession(val currentChatMode: ChatMode)
