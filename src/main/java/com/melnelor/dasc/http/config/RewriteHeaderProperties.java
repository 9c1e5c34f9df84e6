/*
 * Binds the rewrite filter's settings: its switch, its position in the filter order and its list
 * of rules.
 */
package com.melnelor.dasc.http.config;

import java.util.List;

import org.springframework.core.Ordered;

/**
 * 头重写
 */
public class RewriteHeaderProperties {
    /**
     * 开关
     */
    private Boolean enabled = false;
    /**
     * 排序
     */
    private Integer order = Ordered.HIGHEST_PRECEDENCE;
    /**
     * 规则, 每条为 "name, regexp, replacement"
     */
    private List<String> rules;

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

    /**
     * Each rule is parsed once into trimmed parts when the filter is built, for example "Location,
     * ^http:, https:"; a rule with fewer than three parts throws at that point.
     */
    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }
}
