// Stand-in for the IDE's API.
package com.intellij.openapi.editor
class Editor
