/*
 * Loads only the auto-configuration with both filter switches on, checking that the shared enabled
 * flag and each filter's own switch must all be true.
 */
package com.melnelor.dasc.http.config;

import static org.assertj.core.api.Assertions.assertThat;

import com.melnelor.dasc.http.filter.RewriteHeaderFilter;
import com.melnelor.dasc.http.filter.SecurityHeaderFilter;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class HttpFilterAutoConfigurationTest {

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(HttpFilterAutoConfiguration.class))
            .withPropertyValues("dasc.http.filters.security.enabled=true", "dasc.http.filters.rewrite.enabled=true");

    @Test
    void filtersFollowTheirSwitches() {
        // Without dasc.http.filters.enabled neither filter registers, despite their own switches.
        runner.run(context -> assertThat(context).doesNotHaveBean(SecurityHeaderFilter.class).doesNotHaveBean(RewriteHeaderFilter.class));
        // These values override the runner's, so rewrite is off and only the security filter
        // appears.
        runner.withPropertyValues("dasc.http.filters.enabled=true", "dasc.http.filters.rewrite.enabled=false")
                .run(context -> assertThat(context).hasSingleBean(SecurityHeaderFilter.class).doesNotHaveBean(RewriteHeaderFilter.class));
    }
}
