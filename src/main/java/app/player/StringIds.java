/*
 * Holds one int assigned in a static block, so readers load it at runtime.
 */
package app.player;

public abstract class StringIds {
    public static final int id;

    static {
        id = 2132017908;
    }
}
