/*
 * Exercises the rewrite overloads for one value, a list of values and a header map, recording
 * every action call as name|old|new.
 */
package com.melnelor.dasc.http.common;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;

class RuleUtilTest {

    private final List<String> calls = new ArrayList<>();

    private final TriConsumer<String, String, String> action = (name, oldValue, newValue) -> calls.add(name + "|" + oldValue + "|" + newValue);

    @Test
    void rewritesFirstMatchOfNameIgnoringCase() {
        NamedRewriteRule rule = NamedRewriteRule.of("Location, (\\w+):, $1s:");
        assertThat(RuleUtil.rewrite("location", "http://a/http:", rule, action)).isEqualTo("https://a/http:");
        // The header name matches ignoring case, and the action reports the rule's spelling,
        // Location.
        assertThat(calls).containsExactly("Location|http://a/http:|https://a/http:");
        assertThat(RuleUtil.rewrite("Server", "http:", rule, action)).isEqualTo("http:");
        assertThat(calls).hasSize(1);
    }

    @Test
    void emptyNameOrValueIsUntouched() {
        NamedRewriteRule rule = NamedRewriteRule.of("Location, ^http:, https:");
        // Empty names or values come back unchanged without calling the action.
        assertThat(RuleUtil.rewrite("", "http:", rule, action)).isEqualTo("http:");
        assertThat(RuleUtil.rewrite("Location", "", rule, action)).isEmpty();
        assertThat(calls).isEmpty();
    }

    @Test
    void rulesApplyInOrder() {
        List<NamedRewriteRule> rules = NamedRewriteRule.of(List.of("X, a, b", "X, b, c"));
        // Rules chain in list order: a becomes b, then the second rule turns b into c.
        assertThat(RuleUtil.rewrite("X", "a", rules, action)).isEqualTo("c");
    }

    @Test
    void nullValuesAreDropped() {
        NamedRewriteRule rule = NamedRewriteRule.of("X, a, b");
        // The null entry is removed, and aa becomes ba because only the first a is replaced.
        assertThat(RuleUtil.rewrite("X", Arrays.asList("a", null, "aa"), rule, action)).containsExactly("b", "ba");
    }

    @Test
    void rewritesPresentHeadersOnly() {
        HttpHeaders headers = new HttpHeaders();
        headers.add("Location", "http://a/");
        List<NamedRewriteRule> rules = NamedRewriteRule.of(List.of("Location, ^http:, https:", "Refresh, ^0, 1"));
        // The same map is returned, and a rule for an absent header adds nothing.
        assertThat(RuleUtil.rewrite(headers, rules, action)).isSameAs(headers);
        assertThat(headers.get("Location")).containsExactly("https://a/");
        assertThat(headers.containsKey("Refresh")).isFalse();
    }
}
