package callbacks;

/**
 * The common supertype of Factory and Supplier; it declares no members of its own.
 */
public interface Producer {}
