/*
 * Checks the helpers on g against fixed results, including the fallback cases of J, K and M where
 * the separator is missing.
 */
package e.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class StringHelpersTest {
    @Test
    public void everyHelperForwardsWithItsDefaults() {
        // Limit 2 must leave "bxc" unsplit, and with the flag true the capital X must also count
        // as a separator.
        assertEquals(List.of("a", "bxc"), g.F("aXbxc", new String[]{"x"}, true, 2, 0, null));
        assertEquals("value", g.J("key=value", '=', "none", 0, null));
        assertEquals("none", g.J("key", '=', "none", 0, null));
        // With a null fallback and options bit 2 set, the text itself must come back.
        assertEquals("key", g.J("key", '=', null, 2, null));
        assertEquals("b", g.K("a::b", "::", "none", 0, null));
        assertEquals("none", g.K("ab", "::", "none", 0, null));
        assertEquals("ab", g.K("ab", "::", null, 2, null));
        assertEquals("name", g.M("name.ext", '.', "none", 0, null));
        assertEquals("none", g.M("name", '.', "none", 0, null));
        assertEquals("name", g.M("name", '.', null, 2, null));
        assertEquals("hi", g.N(" \thi \n").toString());
        assertTrue(g.b("Hello", "LO", true, 0, null));
        assertTrue(g.c("abc", "ABC", true));
        assertEquals("a+b+c", g.f("a-b-c", "-", "+", false, 0, null));
        assertTrue(g.h("Hello", "hE", true, 0, null));
        assertTrue(g.k("Hello", "ELL", true, 0, null));
        // Searching from index 2 of "banana" must find the 'a' at 3 and skip the one at 1.
        assertEquals(3, g.r("banana", 'a', 2, false, 0, null));
        assertEquals(4, g.s("banana", "na", 3, false, 0, null));
    }
}
