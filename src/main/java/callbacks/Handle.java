package callbacks;

/**
 * Combines Callback with kotlin.Function and declares no members of its own.
 */
public interface Handle extends Callback, kotlin.Function {}
