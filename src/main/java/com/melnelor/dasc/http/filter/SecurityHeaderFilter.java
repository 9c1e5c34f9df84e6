/*
 * Guards each request, then decorates its response. A disallowed method gets 405 and a foreign
 * Referer gets 403, and both end the exchange without calling the chain. Requests that pass get
 * the configured security headers at once. If enabled, a commit hook also marks every response
 * cookie HttpOnly before the chain continues.
 */
package com.melnelor.dasc.http.filter;

import com.melnelor.bdf.util.base.StringUtil;
import com.melnelor.dasc.http.config.EnabledAndValueProperties;
import com.melnelor.dasc.http.config.SecurityHeaderProperties;

import java.util.stream.Stream;

import org.springframework.core.Ordered;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;
import reactor.core.publisher.Mono;

/**
 * 安全头, 校验方法和来源并设置安全响应头
 */
public class SecurityHeaderFilter implements WebFilter, Ordered {
    /**
     * 安全配置
     */
    private final SecurityHeaderProperties properties;

    public SecurityHeaderFilter(SecurityHeaderProperties properties) {
        this.properties = properties;
    }

    @Override
    public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
        ServerHttpRequest request = exchange.getRequest();
        ServerHttpResponse response = exchange.getResponse();
        String allowedMethods = properties.getAllowedMethods();
        String method = request.getMethod().name();
        // A literal * allows all methods; otherwise the list is split on commas, trimmed and
        // compared ignoring case, so "GET, post" admits POST but a DELETE request gets 405.
        if (!"*".equals(allowedMethods) && Stream.of(allowedMethods.split(",")).noneMatch(m -> m.trim().equalsIgnoreCase(method))) {
            return reject(response, HttpStatus.METHOD_NOT_ALLOWED);
        }
        String referer = request.getHeaders().getFirst(HttpHeaders.REFERER);
        // The CSRF check applies only when a Referer is present, and String.matches needs the
        // whole Referer to match the pattern, not just a part of it.
        if (isSet(properties.getCsrf()) && referer != null && !referer.matches(properties.getCsrf().getValue())) {
            return reject(response, HttpStatus.FORBIDDEN);
        }
        HttpHeaders headers = response.getHeaders();
        set(headers, "Content-Security-Policy", properties.getCsp());
        set(headers, "X-Frame-Options", properties.getFrame());
        set(headers, "X-Content-Type-Options", properties.getCto());
        set(headers, "X-XSS-Protection", properties.getXss());
        SecurityHeaderProperties.StrictTransportSecurityProperties sts = properties.getSts();
        // With maxAgeSeconds 31536000 and includeSubDomains TRUE, the header reads
        // max-age=31536000; includeSubDomains, while a null max age skips the header.
        if (Boolean.TRUE.equals(sts.getEnabled()) && sts.getMaxAgeSeconds() != null) {
            headers.set("Strict-Transport-Security", "max-age=" + sts.getMaxAgeSeconds()
                    + (Boolean.TRUE.equals(sts.getIncludeSubDomains()) ? "; includeSubDomains" : ""));
        }
        if (Boolean.TRUE.equals(properties.getCookieHttpOnly())) {
            // This step is deferred to commit so that cookies the handler adds later are covered;
            // each cookie is replaced by a copy with HttpOnly set.
            response.beforeCommit(() -> Mono.fromRunnable(() -> response.getCookies().values()
                    .forEach(cookies -> cookies.replaceAll(cookie -> cookie.mutate().httpOnly(true).build()))));
        }
        return chain.filter(exchange);
    }

    @Override
    public int getOrder() {
        return properties.getOrder();
    }

    private static boolean isSet(EnabledAndValueProperties header) {
        return Boolean.TRUE.equals(header.getEnabled()) && !StringUtil.isEmpty(header.getValue());
    }

    private static void set(HttpHeaders headers, String name, EnabledAndValueProperties header) {
        if (isSet(header)) {
            headers.set(name, header.getValue());
        }
    }

    /**
     * Only the status is set here, so a rejected response carries none of the security headers.
     */
    private static Mono<Void> reject(ServerHttpResponse response, HttpStatus status) {
        response.setStatusCode(status);
        return response.setComplete();
    }
}
