/*
 * States of a suspending call, with a Kotlin EnumEntries view of the values.
 */
package coroutines;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries stateValues = EnumEntriesKt.enumEntries(values());
}
