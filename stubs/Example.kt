// The example: the IDE's part, showing the arguments in the viewer.
import com.intellij.debugger.collections.visualizer.core.*
import com.intellij.debugger.collections.visualizer.core.frontend.*
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import kotlinx.coroutines.*
import java.awt.event.*
import javax.swing.JFrame
data class Word(val word: String, val length: Int)
fun main(args: Array<String>) {
  val id = XCollectionAccessor.create(args.map { Word(it, it.length) })
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.EDT)
  scope.launch {
    JFrame().apply {
      add(DebuggerCollectionViewerPanel(object : Project {}, id, XCollectionAccessor.getInstance(id).metadata, scope))
      addWindowListener(object : WindowAdapter() { override fun windowClosed(e: WindowEvent) = scope.cancel() })
      defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
      pack()
      isVisible = true
    }
  }
}
