/*
 * Applies NamedRewriteRule entries to single values, value lists and HttpHeaders. A rule applies
 * only when its name equals the value's name, ignoring case. Each applied rule replaces the first
 * regex match and passes the rule name, the old value and the new value to the action, even when
 * nothing changed. The header overload works rule by rule, so several rules for one header chain
 * in list order.
 */
package com.melnelor.dasc.http.common;

import com.melnelor.bdf.util.base.CollectionUtil;
import com.melnelor.bdf.util.base.StringUtil;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.http.HttpHeaders;

/**
 * 规则处理
 */
public class RuleUtil {
    /**
     * 对值进行重写,并进行action处理
     */
    public static String rewrite(String name, String value, NamedRewriteRule rule, TriConsumer<String, String, String> action) {
        // A null or empty name or value is returned unchanged, and the action is not called.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(value)) {
            return value;
        }
        String rewriteValue = value;
        if (name.equalsIgnoreCase(rule.getName())) {
            rewriteValue = rewriteValue.replaceFirst(rule.getRegexp(), rule.getReplacement());
            action.accept(rule.getName(), value, rewriteValue);
        }
        return rewriteValue;
    }

    public static String rewrite(String name, String value, List<NamedRewriteRule> rules, TriConsumer<String, String, String> action) {
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(value)) {
            return value;
        }
        String rewriteValue = value;
        // Each rule receives the previous rule's output, so the order of rules matters.
        for (NamedRewriteRule rule : rules) {
            rewriteValue = rewrite(name, rewriteValue, rule, action);
        }
        return rewriteValue;
    }

    public static List<String> rewrite(String name, List<String> values, NamedRewriteRule rule, TriConsumer<String, String, String> action) {
        // A null or empty list is returned as the same reference. Null elements are dropped below,
        // so the result can be shorter than the input.
        if (CollectionUtil.isEmpty(values)) {
            return values;
        }

        return values.stream()
                .filter(Objects::nonNull)
                .map(value -> rewrite(name, value, rule, action))
                .collect(Collectors.toList());
    }

    public static HttpHeaders rewrite(HttpHeaders headers, List<NamedRewriteRule> rules, TriConsumer<String, String, String> action) {
        rules.forEach(rule -> {
            // If the header is absent, get returns null, the list overload returns that null, and
            // replace does nothing because Map.replace only acts on keys already present.
            headers.replace(rule.getName(), RuleUtil.rewrite(rule.getName(), headers.get(rule.getName()), rule, action));
        });
        return headers;
    }
}
