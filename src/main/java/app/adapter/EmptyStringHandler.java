/*
 * A shared callback that takes a String, ignores it, and returns Unit.
 */
package app.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyStringHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final EmptyStringHandler INSTANCE = new EmptyStringHandler();

    EmptyStringHandler() {
        // The 1 passed to Lambda is the number of arguments, matching the one String that invoke
        // takes.
        super(1);
    }

    @Override
    public Unit invoke(String it) {
        handle(it);
        return Unit.INSTANCE;
    }

    // Intentionally does nothing.
    public final void handle(String it) {
    }
}
