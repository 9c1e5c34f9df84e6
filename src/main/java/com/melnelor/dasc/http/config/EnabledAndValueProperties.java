/*
 * Pairs an on/off switch with a header value; the security filter writes the value only when the
 * switch is TRUE and the value is non-empty.
 */
package com.melnelor.dasc.http.config;

/**
 * 开关和值
 */
public class EnabledAndValueProperties {
    /**
     * 开关
     */
    private Boolean enabled;
    /**
     * 值
     */
    private String value;

    public EnabledAndValueProperties() {
    }

    /**
     * The value stays null.
     */
    public EnabledAndValueProperties(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
