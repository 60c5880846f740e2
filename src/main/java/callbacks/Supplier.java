/*
 * A Producer that is also a zero-argument Kotlin function returning Object.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Producer, Function0 {

    Object get();
}
