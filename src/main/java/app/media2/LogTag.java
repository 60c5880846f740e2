/*
 * Holds a single string value supplied at construction, with no accessors.
 */
package app.media2;

public class LogTag {

  private String value;

  public LogTag(String value) {
    this.value = value;
  }
}
