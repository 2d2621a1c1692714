/*
 * Swaps the font through reflection on Typeface's private static fields, so later lookups of those
 * defaults return the asset font; nothing is restored afterwards.
 */
package com.simple.calendar.util

import android.content.Context
import android.graphics.Typeface
import android.util.Log

object TypefaceUtil {

    /**
     * Makes the asset font the default typeface: Typeface.DEFAULT, SANS_SERIF, the default the
     * framework hands out and the "sans-serif" family. Each swap that the platform refuses is
     * skipped.
     */
    fun replaceSystemDefaultFont(context: Context, assetPath: String) {
        // A font that cannot be loaded ends the call before any field changes.
        val typeface = try {
            Typeface.createFromAsset(context.assets, assetPath)
        } catch (e: Exception) {
            Log.w("TypefaceUtil", "no font $assetPath", e)
            return
        }
        for (name in arrayOf("DEFAULT", "SANS_SERIF", "sDefaultTypeface")) {
            try {
                // set(null, ...) writes a static field; each name has its own try, so one refusal
                // does not stop the rest.
                Typeface::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, typeface)
            } catch (e: Exception) {
                Log.w("TypefaceUtil", "cannot replace Typeface.$name", e)
            }
        }
        try {
            @Suppress("UNCHECKED_CAST")
            val map = Typeface::class.java.getDeclaredField("sSystemFontMap")
                .apply { isAccessible = true }.get(null) as MutableMap<String, Typeface>
            // Writes into the live map, so only the sans-serif entry changes.
            map["sans-serif"] = typeface
        } catch (e: Exception) {
            Log.w("TypefaceUtil", "cannot replace the sans-serif family", e)
        }
    }
}
