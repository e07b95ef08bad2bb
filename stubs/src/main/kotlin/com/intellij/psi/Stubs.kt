// Stand-in for the IDE's API.
package com.intellij.psi
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.patterns.ElementPattern
import org.jetbrains.uast.*
open class PsiElement(val text: String = "", private val offset: Int = 0, val children: List<PsiElement> = emptyList()) {
  var parent: PsiElement? = null
  val textRange get() = TextRange(offset, offset + text.length)
  open val containingFile: PsiFile? get() = parent?.containingFile
  open val context get() = parent
  open val project: Project get() = parent!!.project
  init {
    children.forEach { it.parent = this }
  }
}
/** [context]: the host it is injected into. */
open class PsiFile(val virtualFile: VirtualFile, override val context: PsiElement? = null, children: List<PsiElement> = emptyList()) :
  PsiElement(virtualFile.text, 0, children) {
  override val containingFile get() = this
  override lateinit var project: Project
}
/** Its text is the string literal's value. */
class PsiLanguageInjectionHost(text: String, offset: Int = 0) : PsiElement(text, offset)
interface PsiReference
abstract class PsiReferenceContributor {
  abstract fun registerReferenceProviders(registrar: PsiReferenceRegistrar)
}
class PsiReferenceRegistrar {
  val providers = mutableListOf<(PsiElement) -> List<PsiReference>>()
  fun getReferences(element: PsiElement) = providers.flatMap { it(element) }
}
fun interface UastReferenceProvider {
  fun getReferencesByElement(element: UExpression, host: PsiLanguageInjectionHost): List<PsiReference>
}
fun PsiReferenceRegistrar.registerUastReferenceProvider(pattern: ElementPattern<UExpression>, provider: UastReferenceProvider) {
  providers += { host -> if (host is PsiLanguageInjectionHost && pattern.accepts(host.toUElement())) provider.getReferencesByElement(host.toUElement()!!, host) else emptyList() }
}
class PsiDirectory(val virtualFile: VirtualFile, override val project: Project) : PsiElement()
class PsiAnnotation(val qualifiedName: String, private vararg val attributes: Pair<String, String>) {
  /**
   * Gives null for an absent attribute, where the IDE's returns the declared default value; values
   * here are plain strings.
   */
  fun findAttributeValue(attributeName: String) = attributes.toMap()[attributeName]
}
open class PsiModifierListOwner(private vararg val annotations: PsiAnnotation) : PsiElement() {
  fun getAnnotation(qualifiedName: String) = annotations.find { it.qualifiedName == qualifiedName }
}
typealias PsiClass = PsiModifierListOwner
class PsiPackage(project: Project, val qualifiedName: String, vararg annotations: PsiAnnotation, val classes: List<PsiClass> = emptyList()) :
  PsiModifierListOwner(*annotations) {
  private val facade = JavaPsiFacade.getInstance(project).also { it.packages[qualifiedName] = this }
  val name get() = qualifiedName.substringAfterLast('.')
  val parentPackage get() = if (qualifiedName.isEmpty()) null else facade.findPackage(qualifiedName.substringBeforeLast('.', ""))
  val subPackages get() = facade.packages.values.filter { it.parentPackage === this }
}
class JavaPsiFacade(val project: Project) {
  val packages = mutableMapOf<String, PsiPackage>()
  fun findPackage(qualifiedName: String): PsiPackage? = packages[qualifiedName] ?: if (qualifiedName.isEmpty()) PsiPackage(project, "") else null
  companion object {
    fun getInstance(project: Project) = project.getService(JavaPsiFacade::class.java)
  }
}
object JavaDirectoryService {
  fun getInstance() = this
  fun getPackage(directory: PsiDirectory): PsiPackage? {
    val root = directory.project.modules.firstNotNullOfOrNull { it.rootOf(directory.virtualFile) } ?: return null
    // Null unless a PsiPackage of that name was built first, the root itself mapping to the
    // default package; the IDE has a package for each source directory and puts the root's package
    // prefix in front.
    return JavaPsiFacade.getInstance(directory.project).findPackage(directory.virtualFile.path.removePrefix(root.path).trim('/').replace('/', '.'))
  }
}
