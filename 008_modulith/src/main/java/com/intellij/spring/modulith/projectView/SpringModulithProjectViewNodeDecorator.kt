/*
 * Sets the project view icon and location text of package directories from the Spring Modulith
 * model. decorate filters out any directory that is not a non-empty package under a production
 * Java source root of a module with the Modulith library. getPresentation then classifies the
 * package as a named interface, an application module base package or a package inside a module.
 * Results are cached per module in a lazily filled map that is rebuilt whenever the Modulith model
 * modification tracker changes.
 */
package com.intellij.spring.modulith.projectView

import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.ProjectViewNodeDecorator
import com.intellij.ide.projectView.impl.nodes.PsiDirectoryNode
import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleUtil
import com.intellij.openapi.roots.ProjectFileIndex
import com.intellij.psi.JavaDirectoryService
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiPackage
import com.intellij.psi.util.CachedValueProvider
import com.intellij.psi.util.CachedValuesManager
import com.intellij.spring.modulith.SpringModulithIcons
import com.intellij.spring.modulith.hasModulithLibrary
import com.intellij.spring.modulith.isNestedModule
import com.intellij.spring.modulith.model.ApplicationModule
import com.intellij.spring.modulith.model.ModuleType
import com.intellij.spring.modulith.model.NamedInterface
import com.intellij.spring.modulith.model.SpringModulithModelModificationTracker
import com.intellij.spring.modulith.model.SpringModulithModelService
import com.intellij.util.containers.FactoryMap
import org.jetbrains.jps.model.java.JavaSourceRootType

class SpringModulithProjectViewNodeDecorator : ProjectViewNodeDecorator {
  override fun decorate(node: ProjectViewNode<*>, data: PresentationData) {
    if (node !is PsiDirectoryNode) return
    val directory: PsiDirectory = node.value

    val module = ModuleUtil.findModuleForPsiElement(directory) ?: return
    if (!module.hasModulithLibrary()) return

    val fileIndex = ProjectFileIndex.getInstance(directory.project)
    // Only production sources are decorated; directories under test source roots are left
    // unchanged.
    if (!fileIndex.isUnderSourceRootOfType(directory.virtualFile, setOf(JavaSourceRootType.SOURCE))) return

    val psiPackage = JavaDirectoryService.getInstance().getPackage(directory) ?: return

    val packageFqn = psiPackage.qualifiedName
    // The default package has an empty qualified name and never gets a decoration.
    if (packageFqn.isEmpty()) return

    val key = packageFqn to psiPackage
    // A null result, whether from an unclassified package or a cached null, falls back to the
    // default presentation.
    val presentation = getCachedPresentation(key, module)
                       ?: DEFAULT_PACKAGE_PRESENTATION

    val (icon, modulithName) = presentation
    data.setIcon(icon)
    data.locationString = modulithName
  }

  /**
   * The map is cached on the module and reused until the tracker changes, and the FactoryMap
   * computes each package's entry on first lookup.
   */
  private fun getCachedPresentation(
    key: Pair<String, PsiPackage>,
    module: Module,
  ) = CachedValuesManager.getManager(module.project).getCachedValue(module) {
    buildCachedPresentations(module)
  }.get(key)

  private fun getPresentation(
    packageFqn: String,
    psiPackage: PsiPackage,
    module: Module,
  ): PackageModulithPresentation? {
    val project = module.project
    val appModules = SpringModulithModelService.getInstance(project).getModel(module)

    // A package whose parent is the default package, such as com, is never decorated.
    if (psiPackage.isRootPackage()) return null

    val appModule = appModules.getApplicationModule(packageFqn)
    val namedInterface = appModules.getNamedInterface(packageFqn)

    // Named interfaces are checked first, so a package that is both a named interface and a module
    // base gets the public icon without a name.
    if (namedInterface != null) return PackageModulithPresentation(
      SpringModulithIcons.PackagePublic
    )

    if (appModule != null) {
      // The display name is shown only when it adds information, for example it is hidden when its
      // decapitalized() form equals the package's simple name orders.
      val modulithName = appModule.displayName.takeIf {
        it.decapitalized() != psiPackage.name
      }
      return if (appModule.isNestedModule(appModules)) {
        PackageModulithPresentation(SpringModulithIcons.PackageNested, modulithName)
      }
      else PackageModulithPresentation(SpringModulithIcons.PackagePublic, modulithName)
    }

    // As a fallback, a package listed in any module's packages gets the public icon if that module
    // is OPEN and the internal icon otherwise.
    return appModules.find { packageFqn in it.packages }?.let {
      return if (it.type == ModuleType.OPEN) PackageModulithPresentation(SpringModulithIcons.PackagePublic)
      else PackageModulithPresentation(SpringModulithIcons.PackageInternal)
    }
  }

  private fun PsiPackage.isRootPackage() = this.parentPackage?.qualifiedName.isNullOrEmpty()

  private fun List<ApplicationModule>.getApplicationModule(packageName: String): ApplicationModule? =
    firstOrNull { it.basePackage == packageName }

  private fun List<ApplicationModule>.getNamedInterface(packageName: String): NamedInterface? {
    // Interfaces named <<UNNAMED>> are skipped, so only explicitly named interfaces count.
    return flatMap { it.namedInterfaces }.firstOrNull { it.basePackage == packageName && it.name != "<<UNNAMED>>" }
  }

  private fun buildCachedPresentations(
    module: Module,
  ): CachedValueProvider.Result<MutableMap<Pair<String, PsiPackage>, PackageModulithPresentation?>> {
    // Entries are computed on demand, so packages that are never shown are never classified.
    val presentations = FactoryMap.create<Pair<String, PsiPackage>, PackageModulithPresentation?> {
      getPresentation(it.first, it.second, module)
    }
    val tracker = SpringModulithModelModificationTracker.getInstance(module.project)
    return CachedValueProvider.Result.create(presentations, tracker)
  }
}
