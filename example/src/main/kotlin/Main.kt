// Does the host IDE's part: creates what the host would, hands each part a few inputs and prints what comes back.
import com.intellij.beanValidation.references.BvMessageReferenceFoldingBuilder
import com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar.DumbStateCollector
import com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar.VisibilityCollector
import com.intellij.code.provenance.DocumentChangesKind
import com.intellij.codeInsight.hint.HintManager
import com.intellij.httpClient.http.request.HttpRequestPsiFile
import com.intellij.httpClient.http.request.environment.HttpClientEnvironmentModificationFailedException
import com.intellij.httpClient.http.request.environment.HttpClientEnvironmentModificationResult
import com.intellij.httpClient.http.request.index.HttpRequestNameIndex
import com.intellij.httpClient.http.request.microservices.RestClientM8SJsonSchemaProvider
import com.intellij.ktor.client.minimal.KtorClientUrlReferenceContributor
import com.intellij.kubernetes.editor.floatingToolbar.KubernetesFloatingToolbarVisibility
import com.intellij.microservices.oas.OasSpecificationProvider
import com.intellij.lang.properties.psi.PropertiesFile
import com.intellij.microservices.url.UrlTargetInfo
import com.intellij.openapi.project.Project
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.externalSystem.model.*
import com.intellij.openapi.externalSystem.service.project.ProjectDataManager
import com.intellij.openapi.module.Module
import com.intellij.openapi.editor.toolbar.floating.FloatingToolbarComponent
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.*
import com.intellij.util.indexing.FileContent
import com.jetbrains.kotlin.commonNative.gradle.*
import java.io.*
import kotlin.coroutines.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import org.jetbrains.kotlin.analysis.api.projectStructure.KaLibraryModule
import org.jetbrains.kotlin.analysis.api.projectStructure.KaSourceModule
import org.jetbrains.plugins.gradle.model.ExternalDependency
import org.jetbrains.plugins.gradle.model.ExternalProjectDependency
import org.jetbrains.plugins.gradle.model.data.GradleSourceSetData
import org.jetbrains.plugins.gradle.util.GradleConstants
import org.jetbrains.uast.UCallExpression
import org.jetbrains.uast.UExpression
import com.intellij.code.provenance.core.llm.utils.toKind
import com.intellij.code.provenance.core.mcp.utils.detectKind
import com.intellij.mcpserver.ClientInfo
import com.intellij.mcpserver.McpCallInfo
import com.intellij.ml.llm.core.chat.session.ChatMode
import com.intellij.ml.llm.core.chat.session.ChatSession

const val SAMPLE_HTTP = """GET /health

### Register user
POST /register
Content-Type: application/json

{"name": "ann"}

### Login user
POST /login

###
POST /logout

### Register user
// the same name again
POST /v2/register
"""

/** Another plug-in's OpenAPI provider. */
val usersOpenApi = object : OasSpecificationProvider {
  override fun getOasSpecificationFile(target: UrlTargetInfo, contexts: List<Any>) =
    if (target.path == "/users") VirtualFile("openapi/users.yaml") else null
}

/** The JSON file injected into the body of [request]. */
fun injectedBody(request: String): PsiFile {
  val body = HttpRequestPsiFile(VirtualFile("api.http", "$request\nContent-Type: application/json\n\n{\"name\": \"ann\"}")).requestBlocks[0].request.body
  return PsiFile(VirtualFile("body.json", body!!.text), body)
}

/** The string literals of `client.<name>(<literals>)`, with their UAST. */
fun ktorCall(name: String, vararg literals: String, pkg: String = "io.ktor.client.request"): List<PsiLanguageInjectionHost> {
  val hosts = literals.map { PsiLanguageInjectionHost(it) }
  UCallExpression(name, pkg, UExpression(), hosts.map { UExpression(it) })
  return hosts
}

/** A class with two constraint messages, in a project with ValidationMessages.properties. */
fun constrainedClass(): PsiFile {
  val text = "class User { @NotBlank(message = \"{user.name.required}\") String name; @Size(message = \"{missing.key}\") String code; }"
  val literals = Regex("\"([^\"]*)\"").findAll(text).map { PsiLanguageInjectionHost(it.groupValues[1], it.range.first + 1) }.toList()
  val file = PsiFile(VirtualFile("User.java", text), children = literals)
  Project(file, PropertiesFile(VirtualFile("ValidationMessages.properties", "# messages\nuser.name.required = Name is required\n")))
  return file
}

/** Hands [value] to the collector, as a flow would. */
fun <T> FlowCollector<T>.emitNow(value: T) = suspend { emit(value) }.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })

/** What a Gradle import leaves: `:shared`'s iOS framework exports `:core` and a library. */
fun gradleProject(): Project {
  val project = Project()
  fun gradleModule(id: String, vararg sourceSets: String, binaries: List<NativeBinary> = emptyList()) = DataNode(ProjectKeys.MODULE, ModuleData(id),
    sourceSets.map { DataNode(GradleSourceSetData.KEY, GradleSourceSetData("$id:$it")) } +
    DataNode(NATIVE_TARGET_DATA_KEY, NativeTargetData("ios_arm64", sourceSets.map { "$id:$it" }.toSet(), binaries)))
  val exports = listOf(NativeBinary("FRAMEWORK", listOf(ExternalProjectDependency(":core"), object : ExternalDependency {})),
                       NativeBinary("EXECUTABLE", listOf(ExternalProjectDependency(":other"))))
  val modules = listOf(gradleModule(":shared", "iosArm64Main", "iosArm64Test", "commonMain", "iosArm64Generated", binaries = exports),
                       gradleModule(":core", "iosArm64Main"), gradleModule(":other", "iosArm64Main"), gradleModule(":unrelated", "iosArm64Main"))
  ProjectDataManager.getInstance().projectsData[project to GradleConstants.SYSTEM_ID] =
    listOf(ExternalProjectInfo(DataNode(Key("project"), ProjectData("/p"), modules)))
  fun roots(vararg paths: String) = paths.map { VirtualFile("/p/$it") }
  val common = Module(":shared:commonMain", project, roots("shared/commonMain"))
  Module(":shared:iosArm64Main", project, roots("shared/iosArm64Main"), roots("shared/fixtures"), implemented = listOf(common))
  Module(":shared:iosArm64Test", project, roots("shared/iosArm64Test"), isTest = true)
  for (id in listOf("core", "other", "unrelated")) Module(":$id:iosArm64Main", project, roots("$id/iosArm64Main"))
  return project
}

fun main(args: Array<String>) {
  println("== 001 environment modification result")
  val editor = Editor()
  val failure = Result.failure<Boolean>(HttpClientEnvironmentModificationFailedException("No environment file"))
  for ((result, inEditor) in listOf(failure to editor, failure to null, Result.failure<Boolean>(IllegalStateException("Disk full")) to editor, Result.success(true) to null)) {
    val modification = HttpClientEnvironmentModificationResult(result)
    val handled = runCatching { modification.handleErrorForEditorAnd(inEditor) { print("action ran; ") } }
    println("${result.exceptionOrNull()?.message ?: result}, editor ${inEditor != null}: ${if (handled.isFailure) "rethrown" else "returned"}, " +
            "hint ${HintManager.getInstance().errorHints.remove(editor)}")
    println("  handleSuccessOrThrow: " + (runCatching { modification.handleSuccessOrThrow { print("wasModified=$it; ") } }.exceptionOrNull()?.message ?: "ok"))
  }

  println("== 001 request-name index")
  val index = HttpRequestNameIndex()
  val files = args.map { VirtualFile(it, File(it).readText()) }.ifEmpty { listOf(VirtualFile("sample.http", SAMPLE_HTTP)) }
  for (file in files + VirtualFile("notes.txt", "### Not a request file\nGET /x")) {
    if (!index.getInputFilter().acceptInput(file)) { println("${file.path}: not an HTTP request file"); continue }
    val names = index.getIndexer().map(FileContent(file, HttpRequestPsiFile(file)))
    val bytes = ByteArrayOutputStream().also { index.getValueExternalizer().save(DataOutputStream(it), names.values.flatten()) }
    println("${file.path}: $names; offsets stored and read back: ${index.getValueExternalizer().read(DataInputStream(ByteArrayInputStream(bytes.toByteArray())))}")
  }

  println("== 001 JSON schema of injected bodies")
  OasSpecificationProvider.EP_NAME.extensionList += usersOpenApi
  val schemaProvider = RestClientM8SJsonSchemaProvider()
  for (request in listOf("POST http://localhost:8080/users", "FETCH http://localhost:8080/users")) {
    println("$request -> ${schemaProvider.getSchemaFile(injectedBody(request))?.path}")
  }
  println("a file not injected -> ${schemaProvider.getSchemaFile(PsiFile(VirtualFile("plain.json", "{}")))?.path}")

  println("== 001 Ktor client URL references")
  val registrar = PsiReferenceRegistrar()
  KtorClientUrlReferenceContributor().registerReferenceProviders(registrar)
  for ((call, literal) in listOf("get" to ktorCall("get", "/api/users")[0], "get" to ktorCall("get", "https://example.com/api")[0],
                                 "kotlin.text.format" to ktorCall("format", "/api/users", pkg = "kotlin.text")[0],
                                 "get, 2nd argument" to ktorCall("get", "/api", "/users")[1])) {
    println("$call(\"${literal.text}\") -> ${registrar.getReferences(literal)}")
  }

  println("== 002 Bean Validation message folding")
  val foldingBuilder = BvMessageReferenceFoldingBuilder()
  for (fold in foldingBuilder.buildFoldRegions(constrainedClass(), false)) {
    println("${fold.range}: ${foldingBuilder.getPlaceholderText(fold.element, fold.range)}, depends on ${fold.getDependencies().map { (it as PsiFile).virtualFile.name }}")
  }

  println("== 003 floating toolbar")
  val manifest = VirtualFile("deployment.yaml")
  val recheckRequests = MutableSharedFlow<Unit>()
  for (isDumb in listOf(true, false)) {
    DumbStateCollector(recheckRequests, manifest).emitNow(DumbService.DumbState(isDumb))
    println("dumb=$isDumb: recheck requests so far ${recheckRequests.taken.size}")
  }
  val toolbar = FloatingToolbarComponent()
  for (state in listOf(true to KubernetesFloatingToolbarVisibility.ALWAYS, false to KubernetesFloatingToolbarVisibility.ALWAYS) +
                KubernetesFloatingToolbarVisibility.entries.map { true to it }) {
    VisibilityCollector(toolbar, manifest).emitNow(state)
    println("applicable=${state.first} ${state.second}: shown=${toolbar.shown} autoHide=${toolbar.autoHide}")
  }

  println("== 009 Kotlin/Native Gradle source lookup for :shared")
  val gradleProject = gradleProject()
  val gradle = GradleKonanTargetUtil(gradleProject, ":shared")
  println("exported project paths: ${gradle.exportedProjectDependencyGradlePaths}")
  val klib = KaLibraryModule(listOf(VirtualFile("jar:///libs/serialization.klib!/")))
  println("library exported, its path given: ${gradle.isExported(klib, setOf("/libs/serialization.klib"))}, none given: ${gradle.isExported(klib, emptySet())}")
  for (module in gradleProject.modules) println("${module.name} exported: ${gradle.isExported(KaSourceModule(module), emptySet())}")
  for (target in listOf("ios_arm64", "android_x64", "linux_x64")) {
    println("$target: ${gradle.findSourceModules(target).map { it.name }.toList()}, roots ${gradle.findSourceRootDirectories(target).map { it.path }.toList()}")
  }

  println("== 004 change kinds")
  for (name in listOf("UNDO", "undo", null)) {
    println("fromString($name) = ${DocumentChangesKind.fromString(name)}, canBeClarified = ${DocumentChangesKind.canBeClarified(name.toString())}")
  }
  println("AI = ${DocumentChangesKind.AI}")

  println("== 006 chat modes, 007 MCP clients")
  for (id in listOf("Junie-Agent", "Claude-Junie", "ChatGPT")) {
    println("chat mode '$id' -> ${ChatSession(ChatMode(id)).toKind()}, MCP client '$id' -> ${McpCallInfo(ClientInfo(id)).detectKind()}")
  }
}
