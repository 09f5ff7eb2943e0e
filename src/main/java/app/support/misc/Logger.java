package app.support.misc;

/**
 * Static entry point for logging. With no delegate set, every call is dropped without error.
 */
public class Logger {

    /**
     * Null means logging is off. Every method checks this before use.
     */
    private static LogDelegate delegate;

    /**
     * Отправляет информацию в лог.
     *
     * @param tag    тэг.
     * @param format сообщение и формат
     * @param args   аргементы
     */
    public static void info(String tag, String format, Object... args) {
        // Reading the field once means the null check and the call use the same reference, even if
        // another thread changes the field between them.
        LogDelegate delegate = Logger.delegate;
        if (delegate != null) {
            delegate.info(tag, format, args);
        }
    }

    /**
     * Отправляет отладку в лог.
     *
     * @param tag    тэг.
     * @param format сообщение и формат
     * @param args   аргементы
     */
    public static void debug(String tag, String format, Object... args) {
        LogDelegate delegate = Logger.delegate;
        if (delegate != null) {
            delegate.debug(tag, format, args);
        }
    }


    /**
     * Отправляет ошибку в лог.
     *
     * @param tag    тэг.
     * @param t      исключение
     * @param format сообщение и формат
     * @param args   аргементы
     */
    public static void error(String tag, Throwable t, String format, Object... args) {
        LogDelegate delegate = Logger.delegate;
        if (delegate != null) {
            delegate.error(tag, t, format, args);
        }

    }


    /**
     * The delegate receives the format and args as passed. Any formatting is up to the delegate,
     * and args may be an empty array.
     */
    public interface LogDelegate {
        void info(String tag, String format, Object... args);

        void error(String tag, Throwable t, String format, Object... args);

        void debug(String tag, String format, Object... args);

    }
}
