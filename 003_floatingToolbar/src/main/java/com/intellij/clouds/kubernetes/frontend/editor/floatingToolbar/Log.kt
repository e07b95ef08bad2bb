/*
 * A single logger shared by this package's code, under a fixed category.
 */
package com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar

import com.intellij.openapi.diagnostic.Logger

internal val LOG = Logger.getInstance("#com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar")
