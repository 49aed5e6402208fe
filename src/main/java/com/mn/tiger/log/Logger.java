package com.mn.tiger.log;

/**
 * A tagged logger; the tag is the simple name of the class it was made for.
 */
public class Logger
{
    private final String tag;

    private Logger(String tag)
    {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> clazz)
    {
        return new Logger(clazz.getSimpleName());
    }
}
