/*
 * Checks how rule strings parse into name, pattern and replacement, singly and in lists or arrays.
 */
package com.melnelor.dasc.http.common;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.List;

import org.junit.jupiter.api.Test;

class NamedRewriteRuleTest {

    @Test
    void parsesTrimmedParts() {
        // Whitespace after the commas is trimmed from each part.
        NamedRewriteRule rule = NamedRewriteRule.of("Location, ^http:, https:");
        assertThat(rule.getName()).isEqualTo("Location");
        assertThat(rule.getRegexp()).isEqualTo("^http:");
        assertThat(rule.getReplacement()).isEqualTo("https:");
    }

    @Test
    void parsesListAndArray() {
        assertThat(NamedRewriteRule.of(List.of("A,x,y", "B,u,v"))).extracting(NamedRewriteRule::getName).containsExactly("A", "B");
        assertThat(NamedRewriteRule.of(new String[] {"A,x,y", "B,u,v"})).extracting(NamedRewriteRule::getReplacement).containsExactly("y", "v");
        // A null list and an empty array both give an empty result rather than failing.
        assertThat(NamedRewriteRule.of((List<String>) null)).isEmpty();
        assertThat(NamedRewriteRule.of(new String[0])).isEmpty();
    }

    @Test
    void fewerThanThreePartsThrows() {
        // A missing replacement surfaces as a plain index error, not a dedicated parse exception.
        assertThatThrownBy(() -> NamedRewriteRule.of("Location, ^http:")).isInstanceOf(ArrayIndexOutOfBoundsException.class);
    }
}
