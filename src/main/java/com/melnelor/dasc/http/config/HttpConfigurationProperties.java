/*
 * Binds settings under "dasc.http.filters": a master switch that starts false, plus nested rewrite
 * and security groups. The nested objects are created with the instance and have no setters, so
 * binding fills them in place, and getRewrite and getSecurity never return null.
 */
package com.melnelor.dasc.http.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * http配置
 */
@ConfigurationProperties(HttpConfigurationProperties.PREFIX)
public class HttpConfigurationProperties {
    /**
     * 前缀
     */
    public static final String PREFIX = "dasc.http.filters";
    /**
     * 是否开启
     */
    private Boolean enabled = false;
    /**
     * 重写
     */
    private RewriteHeaderProperties rewrite = new RewriteHeaderProperties();
    /**
     * 安全
     */
    private SecurityHeaderProperties security = new SecurityHeaderProperties();

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public RewriteHeaderProperties getRewrite() {
        return rewrite;
    }

    public SecurityHeaderProperties getSecurity() {
        return security;
    }
}
