/*
 * Holds one named header rewrite rule made of a name, a regular expression and a replacement, and
 * builds such rules from comma-separated text like "Host, ^a, b". The list and array factories
 * turn each string through the single-string factory, so every entry is parsed the same way.
 * RuleUtil later matches a value's name against the rule name and applies the regexp and
 * replacement.
 */
package com.melnelor.dasc.http.common;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * http头的规则
 */
public class NamedRewriteRule {
    /**
     * 命名
     */
    private String name;
    /**
     * 规则表达式
     */
    private String regexp;
    /**
     * 替换值
     */
    private String replacement;

    public NamedRewriteRule(String name, String regexp, String replacement) {
        this.name = name;
        this.regexp = regexp;
        this.replacement = replacement;
    }

    /**
     * Splits on every comma and trims the first three parts. Example: "Host, ^a, b" gives name
     * "Host", regexp "^a" and replacement "b". Parts after the third are dropped, so a regexp or
     * replacement cannot contain a comma. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and so does "Host,^a," because split drops trailing empty
     * strings.
     */
    public static NamedRewriteRule of(String ruleString) {
        String[] ruleParts = ruleString.split(",");
        return new NamedRewriteRule(ruleParts[0].trim(), ruleParts[1].trim(), ruleParts[2].trim());
    }

    /**
     * A null or empty list gives an immutable empty list, and one malformed entry fails the whole
     * call.
     */
    public static List<NamedRewriteRule> of(List<String> ruleStrings) {
        if (ruleStrings == null || ruleStrings.size() == 0) {
            return Collections.emptyList();
        }
        return ruleStrings.stream()
                .map(rule -> NamedRewriteRule.of(rule))
                .collect(Collectors.toList());
    }

    /**
     * This behaves like the list overload: null or empty input gives an immutable empty list.
     */
    public static List<NamedRewriteRule> of(String[] rules) {
        if (rules == null || rules.length == 0 ) {
            return Collections.emptyList();
        }
        return Stream.of(rules)
                .map(rule -> NamedRewriteRule.of(rule))
                .collect(Collectors.toList());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegexp() {
        return regexp;
    }

    public void setRegexp(String regexp) {
        this.regexp = regexp;
    }

    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
    }

    @Override
    public String toString() {
        return "{name:'"+ name +'\''+
                ", regexp:'"+regexp +'\''+
                ", replacement:'"+ replacement +
                '\''+
                '}';
    }
}
