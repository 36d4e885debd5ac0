// A stand-in for io.github.armcha.autolink.AutoLinkItem, because the AutoLinkTextView library is
// not served from any reachable Maven repository.
package io.github.armcha.autolink

/**
 * One link found in the text: its mode, the text as written and the text it stands for (the same
 * here, since no mode rewrites its text).
 */
class AutoLinkItem(val mode: Mode, val originalText: String, val transformedText: String)
