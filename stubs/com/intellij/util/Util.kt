// IDE stand-in: coroutine utilities.
package com.intellij.util
import kotlinx.coroutines.*
fun CoroutineScope.awaitCancellationAndInvoke(block: () -> Unit) {
  launch(start = CoroutineStart.UNDISPATCHED) { try { awaitCancellation() } finally { block() } }
}
