/*
 * Holds the security header settings: a switch that starts false, a filter order, a cookie
 * HttpOnly flag and an allowed-methods string. It also holds one EnabledAndValueProperties group
 * for each header kind: CSP, CSRF, frame, content-type options, XSS and strict transport security.
 * Every group is created up front with true passed as its enabled argument, so its getter returns
 * an object until a setter replaces it, possibly with null.
 */
package com.melnelor.dasc.http.config;

import org.springframework.core.Ordered;

/**
 * 头安全
 */
public class SecurityHeaderProperties {
    /**
     * 开关
     */
    private Boolean enabled = false;
    /**
     * 排序
     */
    private Integer order = Ordered.HIGHEST_PRECEDENCE;
    /**
     * cookie相关
     */
    private Boolean cookieHttpOnly = true;
    /**
     * 允许的方法
     */
    private String allowedMethods = "*";
    /**
     * CSP
     */
    private EnabledAndValueProperties csp = new EnabledAndValueProperties(true);
    /**
     * CSRF
     */
    private EnabledAndValueProperties csrf = new EnabledAndValueProperties(true);
    /**
     * FRAME
     */
    private EnabledAndValueProperties frame = new EnabledAndValueProperties(true);
    /**
     * CTO
     */
    private EnabledAndValueProperties cto = new EnabledAndValueProperties(true);
    /**
     * 跨站脚本攻击
     */
    private EnabledAndValueProperties xss = new EnabledAndValueProperties(true);

    /**
     * This field initializer creates the inner-class instance with this object as its enclosing
     * instance.
     */
    private StrictTransportSecurityProperties sts = new StrictTransportSecurityProperties(true);

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Boolean getCookieHttpOnly() {
        return cookieHttpOnly;
    }

    public void setCookieHttpOnly(Boolean cookieHttpOnly) {
        this.cookieHttpOnly = cookieHttpOnly;
    }

    public String getAllowedMethods() {
        return allowedMethods;
    }

    public void setAllowedMethods(String allowedMethods) {
        this.allowedMethods = allowedMethods;
    }

    public EnabledAndValueProperties getCsp() {
        return csp;
    }

    public void setCsp(EnabledAndValueProperties csp) {
        this.csp = csp;
    }

    public EnabledAndValueProperties getCsrf() {
        return csrf;
    }

    public void setCsrf(EnabledAndValueProperties csrf) {
        this.csrf = csrf;
    }

    public EnabledAndValueProperties getFrame() {
        return frame;
    }

    public void setFrame(EnabledAndValueProperties frame) {
        this.frame = frame;
    }

    public EnabledAndValueProperties getCto() {
        return cto;
    }

    public void setCto(EnabledAndValueProperties cto) {
        this.cto = cto;
    }

    public EnabledAndValueProperties getXss() {
        return xss;
    }

    public void setXss(EnabledAndValueProperties xss) {
        this.xss = xss;
    }


    public StrictTransportSecurityProperties getSts() {
        return sts;
    }

    public void setSts(StrictTransportSecurityProperties sts) {
        this.sts = sts;
    }

    /**
     * This is a non-static inner class, so its constructors take the enclosing
     * SecurityHeaderProperties as a hidden first parameter. Code that creates it reflectively must
     * supply that outer instance.
     */
    public class StrictTransportSecurityProperties extends EnabledAndValueProperties {
        /**
         * Stays null until set, because neither constructor assigns it.
         */
        private Integer maxAgeSeconds;
        /**
         * Stays null until set, like maxAgeSeconds.
         */
        private Boolean includeSubDomains;

        /**
         * Assigns nothing itself and leaves every inherited field to the superclass's no-argument
         * constructor.
         */
        public StrictTransportSecurityProperties() {
        }

        public StrictTransportSecurityProperties(Boolean enabled) {
            super(enabled);
        }

        public Integer getMaxAgeSeconds() {
            return maxAgeSeconds;
        }

        public void setMaxAgeSeconds(Integer maxAgeSeconds) {
            this.maxAgeSeconds = maxAgeSeconds;
        }

        public Boolean getIncludeSubDomains() {
            return includeSubDomains;
        }

        public void setIncludeSubDomains(Boolean includeSubDomains) {
            this.includeSubDomains = includeSubDomains;
        }
    }
}
