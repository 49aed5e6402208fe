/*
 * Plain holder of the four serial port settings, each kept as text exactly as given, so a reader
 * must parse numbers such as the baud rate itself.
 */
package com.obvotix.jiaxin.device.data;

/**
 * A device's serial port settings, as the uart_config attribute holds them in JSON.
 */
public class AttrInfo {
    /**
     * Every field stays null until its setter runs or a mapper fills it, and no value is checked
     * against a range.
     */
    private String baudrate;
    private String databits;
    private String parity;
    private String stopbits;

    public String getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(String baudrate) {
        this.baudrate = baudrate;
    }

    public String getDatabits() {
        return databits;
    }

    public void setDatabits(String databits) {
        this.databits = databits;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public String getStopbits() {
        return stopbits;
    }

    public void setStopbits(String stopbits) {
        this.stopbits = stopbits;
    }
}
