package callbacks;

/**
 * The supertype of Identifiable; it declares no members of its own.
 */
public interface Labeled {}
