// Plays the IDE: creates what it would, hands each part inputs and prints what comes back.
import com.intellij.beanValidation.references.BvMessageReferenceFoldingBuilder
import com.intellij.clouds.kubernetes.frontend.editor.floatingToolbar.*
import com.intellij.code.provenance.DocumentChangesKind
import com.intellij.code.provenance.core.llm.utils.toKind
import com.intellij.code.provenance.core.mcp.utils.detectKind
import com.intellij.codeInsight.hint.HintManager
import com.intellij.httpClient.http.request.HttpRequestPsiFile
import com.intellij.httpClient.http.request.environment.*
import com.intellij.httpClient.http.request.index.HttpRequestNameIndex
import com.intellij.httpClient.http.request.microservices.RestClientM8SJsonSchemaProvider
import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.projectView.impl.nodes.PsiDirectoryNode
import com.intellij.ktor.client.minimal.KtorClientUrlReferenceContributor
import com.intellij.kubernetes.editor.floatingToolbar.KubernetesFloatingToolbarVisibility.*
import com.intellij.lang.properties.psi.PropertiesFile
import com.intellij.mcpserver.*
import com.intellij.microservices.oas.OasSpecificationProvider
import com.intellij.ml.llm.core.chat.session.*
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.toolbar.floating.FloatingToolbarComponent
import com.intellij.openapi.externalSystem.model.*
import com.intellij.openapi.externalSystem.service.project.ProjectDataManager
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.*
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.*
import com.intellij.spring.modulith.model.*
import com.intellij.spring.modulith.projectView.SpringModulithProjectViewNodeDecorator
import com.intellij.util.indexing.FileContent
import com.jetbrains.kotlin.commonNative.gradle.*
import java.io.*
import kotlin.coroutines.*
import kotlinx.coroutines.flow.*
import org.jetbrains.kotlin.analysis.api.projectStructure.*
import org.jetbrains.plugins.gradle.model.*
import org.jetbrains.plugins.gradle.model.data.GradleSourceSetData
import org.jetbrains.plugins.gradle.util.GradleConstants
import org.jetbrains.uast.*

const val SAMPLE_HTTP = """GET /health

### Register user
POST /register

### Login user
# a comment
POST /login

###
POST /logout

### Register user
POST /v2/register
"""

/**
 * Splitting at the last dot gives package io.ktor.client.request and method get, which
 * KTOR_CLIENT_CALL accepts.
 */
const val KTOR_GET = "io.ktor.client.request.get"

// Inputs of the example and the tests.
val MODIFICATION_RESULTS = HttpClientEnvironmentModificationFailedException("No env").let {
  // The cases are an environment failure with an editor, the same failure without one, another
  // Throwable with an editor, and success with false.
  listOf(Result.failure<Boolean>(it) to Editor(), Result.failure<Boolean>(it) to null, Result.failure<Boolean>(Error("Disk")) to Editor(), Result.success(false) to Editor())
}
/**
 * A .http file holding the sample, a .rest file given no text, and a .txt file that the index
 * filter refuses.
 */
val REQUEST_FILES = listOf(VirtualFile("a.http", SAMPLE_HTTP), VirtualFile("a.rest"), VirtualFile("a.txt", SAMPLE_HTTP))
/**
 * Each string becomes a request line, a blank line and `{}`; FETCH is not a standard method, and
 * null is a file outside any request.
 */
val REQUESTS_WITH_BODY = listOf("POST http://a/users", "http://a/users", "POST http://a/orders", "FETCH http://a/users", null)
/**
 * Each list is a qualified function name followed by the string literals passed to it.
 */
val KTOR_CALLS = listOf(listOf(KTOR_GET, "/a/b"), listOf(KTOR_GET, "https://b.com/a"), listOf("kotlin.text.format", "/a"), listOf(KTOR_GET, "/a", "/b"))
/**
 * Pairs of (applicable, visibility) applied in order to one toolbar, so each row sees what the
 * rows before it left.
 */
val TOOLBAR_STATES = listOf(true to ALWAYS, true to ON_MOUSE_MOVEMENT, false to ALWAYS, true to NEVER)
/**
 * Agent names in mixed case and order; `chat` names no agent.
 */
val AGENT_IDS = listOf("Claude-JUNIE", "codex+Claude", "Junie/codex", "CodeX", "chat")
/**
 * Only ios_arm64 is declared by the Gradle data in sharedLookup.
 */
val KONAN_TARGETS = listOf("ios_arm64", "android_x64", "linux_x64")
/**
 * Paths under /src plus one under /test; modulithViews prefixes each with a slash.
 */
val MODULITH_DIRECTORIES = listOf("src/com", "src/com/example") +
  listOf("orders", "orders/api", "orders/internal", "orders/shipping", "inventory/stock", "billing").map { "src/com/example/$it" } + "test/com/example/orders"

/** What each of the two calls ran, showed or rethrew. */
fun handleModification(result: Result<Boolean>, editor: Editor?) = mutableListOf<String>().apply {
  // The list gets, in order, what the action adds, the first call's outcome, what the success
  // callback adds and the second call's outcome.
  val modification = HttpClientEnvironmentModificationResult(result)
  // Removing the editor's hint from the shared map both reads it and keeps it from leaking into
  // the next case; with no editor this gives `hint null`.
  add(runCatching { modification.handleErrorForEditorAnd(editor) { add("action ran") } }.fold({ "hint ${editor?.let { HintManager.errorHints.remove(it) }}" }, { "rethrown ${it.message}" }))
  // runCatching catches any Throwable, including Error, so both calls always run and report an
  // outcome.
  add(runCatching { modification.handleSuccessOrThrow { add("wasModified $it") } }.fold({ "ok" }, { "rethrown ${it.message}" }))
}

/** Each value stored and read back; null when the filter refuses [file]. */
fun indexed(file: VirtualFile) = HttpRequestNameIndex().takeIf { it.getInputFilter().acceptInput(file) }?.run {
  // Indexes a PSI file built from [file]; each name's offset list then makes a round trip through
  // the value externalizer.
  getIndexer().map(FileContent(HttpRequestPsiFile(file))).mapValues { (_, offsets) ->
    val bytes = ByteArrayOutputStream().also { getValueExternalizer().save(DataOutputStream(it), offsets) }
    getValueExternalizer().read(DataInputStream(bytes.toByteArray().inputStream()))
  }
}

/** [request] null: a file not injected. Another plug-in knows the schema of `/users`. */
fun bodySchema(request: String?): String? {
  // The provider is registered only on the first call, since every call shares the extension list;
  // it knows only the /users path.
  with(OasSpecificationProvider.EP_NAME.extensionList) { if (isEmpty()) this += OasSpecificationProvider { target, _ -> if (target.path == "/users") VirtualFile("users.yaml") else null } }
  // A single request with no `###` is one unnamed block whose body is `{}`, so body!! holds.
  val body = request?.let { HttpRequestPsiFile(VirtualFile("a.http", "$it\n\n{}")).requestBlocks[0].request.body!! }
  // A JSON file whose context is that body, as an injected file would have; the result is the
  // schema's path or null.
  return RestClientM8SJsonSchemaProvider().getSchemaFile(PsiFile(VirtualFile("a.json", "{}"), body))?.path
}

/** In the last literal of [call]: the function's qualified name, then the literals after the receiver. */
fun ktorReferences(call: List<String>): List<PsiReference> {
  val literals = call.drop(1).map { PsiLanguageInjectionHost(it) }
  // The arguments are an empty expression as the receiver, then one expression per literal.
  UCallExpression(call[0].substringAfterLast('.'), call[0].substringBeforeLast('.'), listOf(UExpression()) + literals.map { UExpression(it) })
  // A fresh registrar gets the contributor's providers and is asked only about the last literal.
  return PsiReferenceRegistrar().also { KtorClientUrlReferenceContributor().registerReferenceProviders(it) }.getReferences(literals.last())
}

/** Key, placeholder and dependencies of each fold. */
fun messageFolds(): List<Any?> {
  val text = """@NotBlank(message = "{name.required}") @Size(message = "{missing.key}")"""
  // Each host sits at its key's offset in text, so fold ranges index text directly.
  val file = PsiFile(VirtualFile("A.java", text), children = listOf("{name.required}", "{missing.key}").map { PsiLanguageInjectionHost(it, text.indexOf(it)) })
  // The project also holds a properties file that defines only name.required, so missing.key
  // resolves to nothing.
  Project(file, PropertiesFile(VirtualFile("ValidationMessages.properties", "name.required = Name is required")))
  val builder = BvMessageReferenceFoldingBuilder()
  // The fold's absolute range cuts the key out of text; getPlaceholderText turns that range back
  // into a relative one.
  return builder.buildFoldRegions(file, false).map { fold ->
    listOf(text.substring(fold.range.startOffset, fold.range.endOffset), builder.getPlaceholderText(fold.element, fold.range), fold.getDependencies().map { (it as PsiFile).virtualFile.name })
  }
}

/**
 * startCoroutine runs emit on this thread until it first suspends, and the completion rethrows any
 * failure.
 */
fun <T> FlowCollector<T>.emitNow(value: T) = suspend { emit(value) }.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })

/**
 * A new collector for each flag, all on one shared flow and fed in order; the result is the size
 * of the flow's `taken`.
 */
fun recheckRequests(vararg dumb: Boolean) = MutableSharedFlow<Unit>().also { flow -> dumb.forEach { DumbStateCollector(flow, VirtualFile("a.yaml")).emitNow(DumbService.DumbState(it)) } }.taken.size

/** (shown, auto-hide) after each state. */
fun toolbarStates() = FloatingToolbarComponent().let { toolbar ->
  TOOLBAR_STATES.map { VisibilityCollector(toolbar, VirtualFile("a.yaml")).emitNow(it); toolbar.shown to toolbar.autoHide }
}

/** What a Gradle import leaves: `:shared`'s framework exports `:core` and a library, its executable `:other`. */
private fun sharedLookup(): Pair<Project, GradleKonanTargetUtil> {
  val project = Project()
  // Makes a module node with one source-set child per name, plus an ios_arm64 target node that
  // lists those names and the binaries.
  fun module(id: String, vararg sourceSets: String, binaries: List<NativeBinary> = emptyList()) = DataNode(ProjectKeys.MODULE, ModuleData(id),
    sourceSets.map { DataNode(GradleSourceSetData.KEY, GradleSourceSetData(it)) } + DataNode(NATIVE_TARGET_DATA_KEY, NativeTargetData("ios_arm64", sourceSets.toSet(), binaries)))
  // The framework exports :core and an anonymous external dependency; the executable exports
  // :other.
  val binaries = listOf(NativeBinary("FRAMEWORK", listOf(ExternalProjectDependency(":core"), object : ExternalDependency {})), NativeBinary("EXECUTABLE", listOf(ExternalProjectDependency(":other"))))
  // :shared has four source sets; generated gets no IDE module below.
  val modules = listOf(module(":shared", "ios", "iosTest", "common", "generated", binaries = binaries), module(":core", "core"), module(":other", "other"))
  // Registers the import tree in the stub manager's map, under this project and the Gradle system
  // id.
  ProjectDataManager.projectsData[project to GradleConstants.SYSTEM_ID] = listOf(ExternalProjectInfo(DataNode(Key("project"), ProjectData(), modules)))
  for (id in listOf("common", "core", "other")) Module(id, project, listOf(VirtualFile("/$id")))
  // ios implements the first module, common, created just above.
  Module("ios", project, listOf(VirtualFile("/ios")), implemented = project.modules.take(1))
  Module("iosTest", project, listOf(VirtualFile("/iosTest")), isTest = true)
  return project to GradleKonanTargetUtil(project, ":shared")
}

/** Whether a library counts with its path given and without, and each source module. */
fun gradleExports(): List<Any> {
  val (project, util) = sharedLookup()
  // A klib jar root; its path /a.klib is passed only in the first of the two calls.
  val klib = KaLibraryModule(listOf(VirtualFile("jar:///a.klib!/")))
  // Each IDE module is checked as a source module with no library paths.
  return listOf(util.exportedProjectDependencyGradlePaths, util.isExported(klib, setOf("/a.klib")), util.isExported(klib, emptySet())) +
    project.modules.map { it.name to util.isExported(KaSourceModule(it), emptySet()) }
}

/** Then the roots once the first module is disposed. */
fun gradleSources(target: String): List<String> {
  val (project, util) = sharedLookup()
  val found = util.findSourceModules(target).map { it.name }.toList() + util.findSourceRootDirectories(target).map { it.path }
  // Disposes common, the first module created, before the roots are asked for again.
  project.modules[0].isDisposed = true
  return found + util.findSourceRootDirectories(target).map { it.path }
}

/** The decorations; then, once `orders.internal` is a named interface, the tracker's count, the view updates and its decoration. */
fun modulithViews(): Pair<List<String>, List<Any>> {
  val project = Project()
  // One module with roots /src and /test and the modulith API library.
  Module("app", project, listOf(VirtualFile("/src")), listOf(VirtualFile("/test")), libraries = setOf("org.springframework.modulith:spring-modulith-api"))
  // Packages without annotations; com.example.inventory.stock lies in the OPEN inventory module.
  for (name in listOf("com", "com.example.orders", "com.example.orders.internal", "com.example.inventory.stock")) PsiPackage(project, name)
  // The @SpringBootApplication class makes com.example the model's root.
  PsiPackage(project, "com.example", classes = listOf(PsiClass(PsiAnnotation("org.springframework.boot.autoconfigure.SpringBootApplication"))))
  PsiPackage(project, "com.example.orders.api", PsiAnnotation(NAMED_INTERFACE))
  // Annotated below orders, so shipping becomes a module nested in it.
  PsiPackage(project, "com.example.orders.shipping", PsiAnnotation(APPLICATION_MODULE))
  PsiPackage(project, "com.example.inventory", PsiAnnotation(APPLICATION_MODULE, "type" to "OPEN"))
  PsiPackage(project, "com.example.billing", PsiAnnotation(APPLICATION_MODULE, "displayName" to "Payments"))
  fun decorations(directories: List<String>) = directories.map {
    // A fresh decorator for each directory node; the result is the icon followed by the location
    // string.
    PresentationData().apply { SpringModulithProjectViewNodeDecorator().decorate(PsiDirectoryNode(PsiDirectory(VirtualFile("/$it"), project)), this) }.run { "$icon $locationString" }
  }
  // Taken before the change below, so these use the first model built.
  val decorated = decorations(MODULITH_DIRECTORIES)
  // Added after the model is cached, so it shows only once codeChanged clears the cache.
  PsiPackage(project, "com.example.orders.internal", PsiAnnotation(NAMED_INTERFACE))
  SpringModulithModelService.getInstance(project).codeChanged(project.modules[0])
  // The counter, then the updates the stubs recorded for highlighting, project view and structure
  // view, then the directory's new decoration.
  return decorated to listOf(SpringModulithModelModificationTracker.getInstance(project).modificationCount) + project.viewUpdates +
    decorations(listOf("src/com/example/orders/internal"))
}

fun main() {
  println("== 001 environment modification result")
  // Prints each case with whether an editor was given and its collected outcomes.
  for ((result, editor) in MODIFICATION_RESULTS) println("$result, in an editor ${editor != null}: ${handleModification(result, editor)}")
  println("== 001 request-name index")
  for (file in REQUEST_FILES) println("${file.path}: ${indexed(file)}")
  println("== 001 JSON schema of injected bodies")
  for (request in REQUESTS_WITH_BODY) println("$request -> ${bodySchema(request)}")
  println("== 001 Ktor client URL references")
  for (call in KTOR_CALLS) println("$call -> ${ktorReferences(call)}")
  println("== 002 Bean Validation message folding")
  for (fold in messageFolds()) println("(key, placeholder, dependencies) $fold")
  println("== 003 floating toolbar")
  println("dumb, then smart: ${recheckRequests(true, false)} recheck request")
  // zip pairs each input state with the (shown, auto-hide) pair it produced.
  for ((state, toolbar) in TOOLBAR_STATES.zip(toolbarStates())) println("(applicable, visibility) $state: (shown, auto-hide) $toolbar")
  println("== 004 change kinds (AI: ${DocumentChangesKind.AI}), 006 chat modes, 007 MCP clients")
  // The template turns null into the string "null" for canBeClarified, while fromString receives
  // null itself.
  for (name in listOf("UNDO", "undo", null)) println("$name: ${DocumentChangesKind.fromString(name)}, can be clarified ${DocumentChangesKind.canBeClarified("$name")}")
  for (id in AGENT_IDS) println("$id: chat mode ${ChatSession(ChatMode(id)).toKind()}, MCP client ${McpCallInfo(ClientInfo(id)).detectKind()}")
  println("== 009 Kotlin/Native Gradle source lookup for :shared")
  println("exported: ${gradleExports()}")
  for (target in KONAN_TARGETS) println("$target: ${gradleSources(target)}")
  println("== 008 Spring Modulith package decoration")
  val (decorated, refreshed) = modulithViews()
  // zip pairs each directory with its decoration in list order.
  for ((directory, decoration) in MODULITH_DIRECTORIES.zip(decorated)) println("$directory: $decoration")
  println("orders.internal made a named interface: $refreshed")
}
