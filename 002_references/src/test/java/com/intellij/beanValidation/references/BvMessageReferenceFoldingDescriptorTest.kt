package com.intellij.beanValidation.references

import constrainedClass
import org.junit.Assert.assertEquals
import org.junit.Test

class BvMessageReferenceFoldingDescriptorTest {
  @Test
  fun messageKeysFoldToPropertyValuesAndDependOnTheirFile() {
    val file = constrainedClass()
    val builder = BvMessageReferenceFoldingBuilder()
    val folds = builder.buildFoldRegions(file, false)
    assertEquals(listOf("{user.name.required}", "{missing.key}"), folds.map { file.text.substring(it.range.startOffset, it.range.endOffset) })
    assertEquals(listOf("Name is required", null), folds.map { builder.getPlaceholderText(it.element, it.range) })
    assertEquals(setOf(file.project.files[1]), folds[0].getDependencies())
    assertEquals(emptySet<Any>(), folds[1].getDependencies())
  }
}
