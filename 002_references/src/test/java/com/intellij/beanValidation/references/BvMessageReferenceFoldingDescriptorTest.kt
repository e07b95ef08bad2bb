/*
 * Expects `{name.required}` to fold to its value and depend on the properties file, and
 * `{missing.key}` to get neither.
 */
package com.intellij.beanValidation.references

import messageFolds
import org.junit.Assert.assertEquals
import org.junit.Test

class BvMessageReferenceFoldingDescriptorTest {
  @Test
  fun messageKeysFoldToPropertyValuesAndDependOnTheirFile() = assertEquals(listOf(listOf("{name.required}", "Name is required", listOf("ValidationMessages.properties")), listOf("{missing.key}", null, emptyList<Any>())), messageFolds())
}
