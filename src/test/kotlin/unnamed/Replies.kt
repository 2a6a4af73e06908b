/*
 * Successes are stored as their raw value, errors as "error code: message" text with the details
 * dropped, and notImplemented as that word.
 */
package unnamed

/** Records every channel reply, in order. */
class Replies : ChannelResult {
    val all = mutableListOf<Any?>()

    override fun success(result: Any?) {
        all.add(result)
    }

    override fun error(code: String?, message: String?, details: Any?) {
        all.add("error $code: $message")
    }

    override fun notImplemented() {
        all.add("notImplemented")
    }
}
