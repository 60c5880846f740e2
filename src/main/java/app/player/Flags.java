/*
 * Holds boxed constants; defaultFalse and falseValue refer to the same Boolean.FALSE object.
 */
package app.player;

public abstract class Flags {
    public static final Integer one = 1;

    public static final Boolean falseValue = Boolean.FALSE;

    public static final Boolean defaultFalse = falseValue;
}
