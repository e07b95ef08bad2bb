// Stand-in for the host IDE's microservices plug-in.
package com.intellij.microservices.utils

import com.intellij.microservices.url.UrlConstants
import com.intellij.microservices.url.references.UrlPathContext
import com.intellij.microservices.url.references.UrlPathReference
import com.intellij.microservices.url.references.splitUrlPath
import com.intellij.psi.PsiElement

fun PsiElement.getLastUrlPathReference(): UrlPathReference? =
  splitUrlPath(this, UrlConstants.HTTP_SCHEMES, UrlPathContext.emptyRoot()).lastOrNull()
