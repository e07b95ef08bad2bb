// Stand-in for the IDE's microservices plug-in.
package com.intellij.microservices.utils
import com.intellij.microservices.url.UrlConstants
import com.intellij.microservices.url.references.*
import com.intellij.psi.PsiElement
fun PsiElement.getLastUrlPathReference() = splitUrlPath(this, UrlConstants.HTTP_SCHEMES, UrlPathContext.emptyRoot()).lastOrNull()
