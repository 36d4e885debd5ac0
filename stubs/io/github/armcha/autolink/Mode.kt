// A stand-in for the link modes of io.github.armcha:AutoLinkTextView, because that library is not
// served from any reachable Maven repository. Only the modes the app uses are here.
package io.github.armcha.autolink

/** What kind of link a piece of text is. */
sealed class Mode

/** An @name mention. */
object MODE_MENTION : Mode()

/** An http(s) URL. */
object MODE_URL : Mode()

/** Text matching any of the given regular expressions. */
class MODE_CUSTOM(vararg val regex: String) : Mode() {
    override fun equals(other: Any?): Boolean = other is MODE_CUSTOM && regex.contentEquals(other.regex)

    override fun hashCode(): Int = regex.contentHashCode()
}
