package callbacks;

import kotlin.jvm.functions.Function2;

public interface Factory extends Producer, Function2 {
    Resolver getResolver();

    Object get(Object first, Object second);

    /**
     * Resolver is a Handle that also extends Function2, like Factory itself.
     */
    interface Resolver extends Handle, Function2 {}
}
