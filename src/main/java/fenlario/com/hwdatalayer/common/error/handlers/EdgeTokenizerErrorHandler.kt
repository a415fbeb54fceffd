package fenlario.com.hwdatalayer.common.error.handlers

import com.fasterxml.jackson.databind.node.TextNode
import com.fenlario.common.api.HwObjectMapper
import fenlario.com.hwdatalayer.common.error.IErrorHandler
import java.io.IOException

class EdgeTokenizerErrorHandler : IErrorHandler {

    @Throws(IOException::class)
    override fun parseErrors(errorResponseBody: String): Array<String?> {

        // Slots are indexed by IErrorHandler.Type ordinals; a slot that is never set stays null.
        val errors = arrayOfNulls<String>(2)

        val json = HwObjectMapper().readTree(errorResponseBody.toByteArray())

        // If "code" is absent or not text, findPath returns a node that is not a TextNode and the
        // slot stays null.
        val code: String? = (json.findPath("code") as? TextNode)?.asText()
        val message: TextNode? = json.findPath("message") as? TextNode

        code?.let { errors[IErrorHandler.Type.CODE.ordinal] = it }
        message?.asText()?.let { errors[IErrorHandler.Type.MESSAGE.ordinal] = it }

        return errors
    }
}
