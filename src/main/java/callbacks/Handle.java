package callbacks;

/**
 * Combines Callback with B7.c_2 and declares no members of its own.
 */
public interface Handle extends Callback, B7.c_2 {}
