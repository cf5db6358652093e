/*
 * Copies text as a plain-text clip, replacing whatever was on the clipboard; null text is copied
 * as an empty string.
 */
package com.dalnovel.point.widget.utlis

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts [text] on the clipboard under [label].
 */
fun copySome(context: Context, text: String?, label: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
}
