package e.q;

/**
 * Base of the string helper facade g; it holds no member of its own.
 */
public class s {
}
