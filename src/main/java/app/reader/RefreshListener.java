/*
 * Declares a single no-argument callback, so a lambda can implement it.
 */
package app.reader;

public interface RefreshListener {
    void onRefresh();
}
