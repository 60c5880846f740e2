/*
 * Shared one-argument callback that accepts a String and does nothing except return Unit.
 * MinuteWidget passes its single instance to linkifyUrls.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpStringConsumer extends Lambda<Unit> implements Function1<String, Unit> {

    public static final NoOpStringConsumer instance = new NoOpStringConsumer();

    NoOpStringConsumer() {
        super(1);
    }

    public final void consume(String it) {
    }

    @Override
    public Unit invoke(String p1) {
        consume(p1);
        return Unit.INSTANCE;
    }
}
