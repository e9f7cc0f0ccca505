package e.q;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's CharSequence and String text functions in compiled form, handed on to kotlin-stdlib.
 * options is the default-argument mask and extra its unused marker; bit 2 on J, K and M means the
 * missing-value argument was left to its default, the text itself.
 */
public class q {
    /**
     * number is the split limit: at most that many parts, the last keeping the rest; 0 means no
     * limit.
     */
    public static List F(CharSequence sequence, String[] strings, boolean flag, int number, int options, Object extra) {
        return StringsKt.split(sequence, strings, flag, number);
    }

    public static String J(String text, char ch, String other, int options, Object extra) {
        // Only bit 2 of options is read; when set, other is ignored and a text without ch comes
        // back whole.
        return StringsKt.substringAfter(text, ch, (options & 2) != 0 ? text : other);
    }

    public static String K(String text, String first, String second, int options, Object extra) {
        return StringsKt.substringAfter(text, first, (options & 2) != 0 ? text : second);
    }

    public static String M(String text, char ch, String other, int options, Object extra) {
        return StringsKt.substringBefore(text, ch, (options & 2) != 0 ? text : other);
    }

    public static CharSequence N(CharSequence sequence) {
        return StringsKt.trim(sequence);
    }

    public static boolean k(CharSequence sequence, CharSequence other, boolean flag, int options, Object extra) {
        return StringsKt.contains(sequence, other, flag);
    }

    /**
     * number is the start index and flag is ignoreCase; -1 means not found.
     */
    public static int r(CharSequence sequence, char ch, int number, boolean flag, int options, Object extra) {
        return StringsKt.indexOf(sequence, ch, number, flag);
    }

    public static int s(CharSequence sequence, String text, int number, boolean flag, int options, Object extra) {
        return StringsKt.indexOf(sequence, text, number, flag);
    }
}
