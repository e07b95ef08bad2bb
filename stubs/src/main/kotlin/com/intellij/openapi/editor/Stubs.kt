// Stand-in for the host IDE's API: only what this project calls.
package com.intellij.openapi.editor

class Editor
