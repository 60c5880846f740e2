package callbacks;

/**
 * The supertype of Handle; it declares no members of its own.
 */
public interface Callback {}
