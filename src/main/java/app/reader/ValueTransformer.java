/*
 * Declares one method mapping any Object to an Object, so a lambda can implement it.
 */
package app.reader;

public interface ValueTransformer {
    Object transform(Object object);
}
