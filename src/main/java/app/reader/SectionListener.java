/*
 * Declares start, named-section and end callbacks, each returning nothing.
 */
package app.reader;

public interface SectionListener {
    void onSectionStart();
    void onSection(String name);
    void onSectionEnd();
}
