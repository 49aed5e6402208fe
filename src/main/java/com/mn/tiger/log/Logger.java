package com.mn.tiger.log;

/**
 * The logger that a class asks for (LoginActivity keeps one).
 */
public class Logger {
    public static Logger getLogger(Class<?> clazz) {
        return new Logger();
    }
}
