// A stand-in for io.github.armcha.autolink.AutoLinkTextView, because that library is not served
// from any reachable Maven repository. It holds only the members the app calls.
package io.github.armcha.autolink

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

/**
 * A TextView that finds the links of the added modes in the text it is given, colours them and
 * reports a tap on one to the onAutoLinkClick handler.
 */
class AutoLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Nullable because the super constructor already calls setText before these are initialised.
    private var modes: MutableSet<Mode>? = LinkedHashSet()
    private var onClick: ((AutoLinkItem) -> Unit)? = null
    private var mentionModeColor = Color.BLUE
    private var urlModeColor = Color.BLUE
    private var customModeColor = Color.BLUE

    fun addAutoLinkMode(vararg modes: Mode) {
        this.modes?.addAll(modes)
    }

    fun setMentionModeColor(color: Int) {
        mentionModeColor = color
    }

    fun setUrlModeColor(color: Int) {
        urlModeColor = color
    }

    fun setCustomModeColor(color: Int) {
        customModeColor = color
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        onClick = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val currentModes = modes
        if (text == null || currentModes == null || currentModes.isEmpty()) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        val taken = mutableListOf<IntRange>()
        // URLs first, so a "#" or "@" inside a URL stays part of the URL.
        val ordered = currentModes.sortedBy { if (it is MODE_URL) 0 else 1 }
        for (mode in ordered) {
            for (pattern in patternsOf(mode)) {
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    var start = matcher.start()
                    val end = matcher.end()
                    if (mode is MODE_MENTION) {
                        start = text.indexOf('@', start)
                    }
                    if (start >= end || taken.any { start < it.last && it.first < end }) continue
                    taken.add(start..end)
                    val linkText = text.subSequence(start, end).toString()
                    val item = AutoLinkItem(mode, linkText, linkText)
                    spannable.setSpan(LinkSpan(item, colorOf(mode)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        super.setText(spannable, type)
    }

    /**
     * A tap on a link goes to the link alone; a tap elsewhere is handled as by any TextView, so
     * the view's own click listener still fires there.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val span = linkAt(event)
        if (span != null) {
            if (event.action == MotionEvent.ACTION_UP) span.onClick(this)
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) return true
        }
        return super.onTouchEvent(event)
    }

    private fun linkAt(event: MotionEvent): LinkSpan? {
        val spanned = text as? Spanned ?: return null
        val layout = layout ?: return null
        val line = layout.getLineForVertical(event.y.toInt() - totalPaddingTop + scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - totalPaddingLeft + scrollX)
        return spanned.getSpans(offset, offset, LinkSpan::class.java).firstOrNull {
            offset < spanned.getSpanEnd(it)
        }
    }

    private fun patternsOf(mode: Mode): List<Pattern> = when (mode) {
        is MODE_MENTION -> listOf(MENTION_PATTERN)
        is MODE_URL -> listOf(URL_PATTERN)
        is MODE_CUSTOM -> mode.regex.map { Pattern.compile(it) }
    }

    private fun colorOf(mode: Mode): Int = when (mode) {
        is MODE_MENTION -> mentionModeColor
        is MODE_URL -> urlModeColor
        is MODE_CUSTOM -> customModeColor
    }

    private inner class LinkSpan(private val item: AutoLinkItem, private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke(item)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    private companion object {
        // "@name" at the start, or after a space or a dot.
        val MENTION_PATTERN: Pattern = Pattern.compile("(?:^|\\s|[.])@[\\p{L}0-9_]+")
        val URL_PATTERN: Pattern = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+")
    }
}
