package app.article;

/**
 * Shared callback that does nothing, for calls that require an action.
 */
final class NoOpAction extends O7.m_2 implements N7.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return B7.u_2.a;
    }
}
