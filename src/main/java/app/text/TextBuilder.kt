package app.text

/**
 * Builds a text from a start and the values appended to it, in order.
 */
internal class TextBuilder private constructor(private val text: StringBuilder) {

    fun append(value: Any?): TextBuilder {
        text.append(value)
        return this
    }

    override fun toString() = text.toString()

    companion object {
        fun create(start: String) = TextBuilder(StringBuilder(start))

        fun start(start: String) = create(start)
    }
}
