/*
 * Declares a callback taking an int page and a completion callback.
 */
package app.reader;

public interface PageListener {
    void onPage(int n);
    void onPageDone();
}
