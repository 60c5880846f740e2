/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit; the podcast list
 * passes it to the error message shown when episodes fail to load.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpErrorAction extends Lambda implements Function0 {
    public static final NoOpErrorAction INSTANCE = new NoOpErrorAction();

    NoOpErrorAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
