/*
 * Adds key and name accessors and query matching to Labeled.
 */
package callbacks;

public interface Identifiable extends Labeled {

    String getKey();

    boolean matches(Object query);

    String getName();
}
