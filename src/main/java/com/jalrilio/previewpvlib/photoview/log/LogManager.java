package com.jalrilio.previewpvlib.photoview.log;

/**
 * A static manager object which is a proxy for which implementation of the
 * Logger should be used. You can override the default implementation to inject
 * your own logger at startup. Valid log levels are:
 * <ol>
 * <li>VERBOSE</li>
 * <li>DEBUG</li>
 * <li>INFO</li>
 * <li>WARN</li>
 * <li>ERROR</li>
 * </ol>
 * The default implementation is `LoggerDefault`.
 */
public final class LogManager {

	private static Logger logger = new LoggerDefault();

	/**
	 * Replaces the logger for every later getLogger call; null is stored as is and then returned
	 * by getLogger.
	 */
	public static void setLogger(Logger logger) {
		LogManager.logger = logger;
	}

	public static Logger getLogger() {
		return logger;
	}

}
