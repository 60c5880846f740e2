package app.reader;

/**
 * All seven methods are abstract, so implementers must define each one.
 */
public interface ControlListener {
    void onLoad();
    void onOpen();
    void onPlay();
    void onPause();
    void onClose();
    void onAdd();
    void onGo();
}
