package e.q;

import kotlin.text.StringsKt;

/**
 * Kotlin's JVM String functions in compiled form, handed on to kotlin-stdlib; options and extra
 * are the default-argument mask and marker, and the defaults are the values the callers pass.
 */
public class p {
    /**
     * flag is ignoreCase; options and extra are never read, so the caller's flag always applies.
     */
    public static boolean b(String text, String other, boolean flag, int options, Object extra) {
        return StringsKt.endsWith(text, other, flag);
    }

    public static boolean c(String text, String other, boolean flag) {
        return StringsKt.equals(text, other, flag);
    }

    /**
     * Replaces every occurrence of first with second; flag is ignoreCase.
     */
    public static String f(String text, String first, String second, boolean flag, int options, Object extra) {
        return StringsKt.replace(text, first, second, flag);
    }

    public static boolean h(String text, String other, boolean flag, int options, Object extra) {
        return StringsKt.startsWith(text, other, flag);
    }
}
