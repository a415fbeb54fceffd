/*
 * Converts a file-scheme Uri to a File and fails on any other scheme.
 */
package uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File = if (scheme == "file") {
    File(requireNotNull(path) { "Uri path is null: $this" })
} else {
    throw IllegalArgumentException("Uri lacks 'file' scheme: $this")
}
