/*
 * Text source whose primary and secondary text are always empty strings.
 */
package app.player2;

public final class EmptyTextSource implements TextSource {

    @Override
    public final String getPrimaryText() {
        return "";
    }

    @Override
    public final String getSecondaryText() {
        return "";
    }
}
