package com.obvotix.jiaxin.request;

/**
 * Every server answer: code 1 for success, another code with a message for a refusal.
 */
public class Result<T> {
    public int code;

    public String message;

    public T result;
}
