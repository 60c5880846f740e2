package app.article;

/**
 * Used as the snackbar action when tapping OK needs no further work.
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
        this.doNothing();
        return B7.u_2.a;
    }
}
