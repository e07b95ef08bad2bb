// Stand-in for kotlinx.coroutines.
package kotlinx.coroutines.flow
fun interface FlowCollector<T> {
  suspend fun emit(value: T)
}
class MutableSharedFlow<T> {
  val taken = mutableListOf<T>()
  /**
   * Records every value; a real MutableSharedFlow without replay or subscribers keeps none.
   */
  fun tryEmit(value: T) = taken.add(value)
}
