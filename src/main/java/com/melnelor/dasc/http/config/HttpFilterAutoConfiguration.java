/*
 * Registers the security and rewrite web filters from bound settings, each gated twice: the class
 * needs enabled=true under the shared prefix, and each bean also needs its own switch set to true.
 */
package com.melnelor.dasc.http.config;

import com.melnelor.dasc.http.filter.RewriteHeaderFilter;
import com.melnelor.dasc.http.filter.SecurityHeaderFilter;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

/**
 * http过滤器自动配置, dasc.http.filters.enabled=true 时生效
 */
@AutoConfiguration
@ConditionalOnProperty(prefix = HttpConfigurationProperties.PREFIX, name = "enabled", havingValue = "true")
@EnableConfigurationProperties(HttpConfigurationProperties.class)
public class HttpFilterAutoConfiguration {

    /**
     * A missing switch counts as off, because havingValue requires the literal true; this filter
     * receives only the security section of the settings.
     */
    @Bean
    @ConditionalOnProperty(prefix = HttpConfigurationProperties.PREFIX, name = "security.enabled", havingValue = "true")
    public SecurityHeaderFilter securityHeaderFilter(HttpConfigurationProperties properties) {
        return new SecurityHeaderFilter(properties.getSecurity());
    }

    /**
     * With enabled=true and rewrite.enabled=false, this bean is skipped while the security one
     * still registers.
     */
    @Bean
    @ConditionalOnProperty(prefix = HttpConfigurationProperties.PREFIX, name = "rewrite.enabled", havingValue = "true")
    public RewriteHeaderFilter rewriteHeaderFilter(HttpConfigurationProperties properties) {
        return new RewriteHeaderFilter(properties.getRewrite());
    }
}
