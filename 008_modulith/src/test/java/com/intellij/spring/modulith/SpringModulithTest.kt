/*
 * Checks the decoration of each example directory. It then checks that naming orders.internal an
 * interface raises the counter, refreshes three views and makes that package's icon public.
 */
package com.intellij.spring.modulith

import modulithViews
import org.junit.Assert.assertEquals
import org.junit.Test

class SpringModulithTest {
  @Test
  fun packagesShowTheirModulithRoleAndModelUpdatesRefreshTheViews() {
    // Each expected string is the icon path followed by the location string.
    val (plain, public, internal, nested) = listOf("nodes/package", "icons/packagePublic", "icons/packageInternal", "icons/packageNested").map { "$it.svg null" }
    assertEquals(listOf(plain, plain, public, public, internal, nested, public, "icons/packagePublic.svg Payments", "null null") to
                 listOf(1L, "highlighting: SpringModulithModelService.modelUpdatesFlow", "project view", "structure view", public),
                 modulithViews())
  }
}
