/*
 * Lazily created singleton whose four logging methods all have empty bodies, so calling them has
 * no effect.
 */
package app.log;

class Logger {
    private static Logger instance;

    private Logger() {
    }

    /**
     * Being synchronized means concurrent first calls still create a single instance.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    void info(String str) {
    }

    void warn(String str) {
    }

    void debug(String str) {
    }

    void error(String str) {
    }
}
