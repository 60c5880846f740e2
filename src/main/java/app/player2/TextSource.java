/*
 * Supplies a primary and a secondary text string to display.
 */
package app.player2;

public interface TextSource {

    String getPrimaryText();

    String getSecondaryText();
}
