/*
 * Rewrites response headers just before the response commits, so values written by the handler are
 * already present. Rules are parsed once at construction and reused for every request, and each
 * rewrite is logged at debug level.
 */
package com.melnelor.dasc.http.filter;

import com.melnelor.dasc.http.common.NamedRewriteRule;
import com.melnelor.dasc.http.common.RuleUtil;
import com.melnelor.dasc.http.config.RewriteHeaderProperties;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;
import reactor.core.publisher.Mono;

/**
 * 响应头重写, 在响应提交前按规则重写
 */
public class RewriteHeaderFilter implements WebFilter, Ordered {
    private static final Logger log = LoggerFactory.getLogger(RewriteHeaderFilter.class);
    /**
     * 重写配置
     */
    private final RewriteHeaderProperties properties;
    /**
     * 规则
     */
    private final List<NamedRewriteRule> rules;

    public RewriteHeaderFilter(RewriteHeaderProperties properties) {
        this.properties = properties;
        // A null rule list yields no rules.
        this.rules = NamedRewriteRule.of(properties.getRules());
    }

    @Override
    public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
        ServerHttpResponse response = exchange.getResponse();
        // The hook runs at commit time rather than now; a rewrite done here would see only the
        // headers set before the handler ran.
        response.beforeCommit(() -> Mono.fromRunnable(() -> RuleUtil.rewrite(response.getHeaders(), rules,
                (name, oldValue, newValue) -> log.debug("rewrite header {}: {} -> {}", name, oldValue, newValue))));
        return chain.filter(exchange);
    }

    @Override
    public int getOrder() {
        // Unboxes the configured order, which defaults to the highest precedence.
        return properties.getOrder();
    }
}
