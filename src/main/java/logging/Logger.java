package logging;

/**
 * The same logger under its other name; the UI classes import it as Logger.
 */
public class Logger extends Logger2 {
}
