/*
 * Each static method passes all its arguments, in the same order, to the same-named static method
 * on q or p and returns that result unchanged; g keeps no state and adds no checks of its own.
 */
package e.q;

import java.util.List;

public final class g extends s {
    public static List F(CharSequence sequence, String[] strings, boolean flag, int number, int options, Object extra) {
        return q.F(sequence, strings, flag, number, options, extra);
    }

    public static String J(String text, char ch, String other, int options, Object extra) {
        return q.J(text, ch, other, options, extra);
    }

    public static String K(String text, String first, String second, int options, Object extra) {
        return q.K(text, first, second, options, extra);
    }

    public static String M(String text, char ch, String other, int options, Object extra) {
        return q.M(text, ch, other, options, extra);
    }

    public static CharSequence N(CharSequence sequence) {
        return q.N(sequence);
    }

    /**
     * b, c, f and h forward to p; every other method here forwards to q.
     */
    public static boolean b(String text, String other, boolean flag, int options, Object extra) {
        return p.b(text, other, flag, options, extra);
    }

    /**
     * c is the only forwarder that takes no options and extra arguments; the rest pass both
     * through as given.
     */
    public static boolean c(String text, String other, boolean flag) {
        return p.c(text, other, flag);
    }

    public static String f(String text, String first, String second, boolean flag, int options, Object extra) {
        return p.f(text, first, second, flag, options, extra);
    }

    public static boolean h(String text, String other, boolean flag, int options, Object extra) {
        return p.h(text, other, flag, options, extra);
    }

    public static boolean k(CharSequence sequence, CharSequence other, boolean flag, int options, Object extra) {
        return q.k(sequence, other, flag, options, extra);
    }

    public static int r(CharSequence sequence, char ch, int number, boolean flag, int options, Object extra) {
        return q.r(sequence, ch, number, flag, options, extra);
    }

    public static int s(CharSequence sequence, String text, int number, boolean flag, int options, Object extra) {
        return q.s(sequence, text, number, flag, options, extra);
    }
}
