/*
 * Checks, through the example helpers, when a recheck is requested and how each applicability and
 * visibility pair sets the toolbar.
 */
package com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar

import org.junit.Assert.assertEquals
import org.junit.Test
import recheckRequests
import toolbarStates

class FloatingToolbarCollectorsTest {
  @Test
  fun onlySmartStateRequestsARecheck() = assertEquals(listOf(0, 1), listOf(recheckRequests(true), recheckRequests(true, false)))

  /**
   * A non-applicable state hides the toolbar but keeps the previous auto-hide setting.
   */
  @Test
  fun visibilityShowsHidesAndAutoHides() = assertEquals(listOf(true to false, true to true, false to true, false to false), toolbarStates())
}
