package callbacks;

import N7.p_2;

public interface Factory extends Producer, p_2 {
    Resolver getResolver();

    Object get(Object first, Object second);

    /**
     * Resolver is a Handle that also extends p_2, like Factory itself.
     */
    interface Resolver extends Handle, p_2 {}
}
