/*
 * Boots the example app on a random port with its own configuration, then checks the bound
 * settings and live responses through both filters.
 */
package com.melnelor.dasc.http.example;

import static org.assertj.core.api.Assertions.assertThat;

import com.melnelor.dasc.http.config.HttpConfigurationProperties;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.test.web.reactive.server.WebTestClient;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

    @Autowired
    private WebTestClient client;

    @Autowired
    private HttpConfigurationProperties properties;

    @Test
    void bindsSettings() {
        // These two values produce the Strict-Transport-Security header checked below.
        assertThat(properties.getSecurity().getSts().getMaxAgeSeconds()).isEqualTo(31536000);
        assertThat(properties.getSecurity().getSts().getIncludeSubDomains()).isTrue();
        assertThat(properties.getRewrite().getRules()).containsExactly("Location, ^http:, https:");
    }

    @Test
    void answersWithSecurityHeadersAndHttpOnlyCookie() {
        // One GET carries all five headers, with the HttpOnly cookie flag added at commit.
        client.get().uri("/").exchange().expectStatus().isOk()
                .expectHeader().valueEquals("Content-Security-Policy", "default-src 'self'")
                .expectHeader().valueEquals("X-Frame-Options", "DENY")
                .expectHeader().valueEquals("X-Content-Type-Options", "nosniff")
                .expectHeader().valueEquals("X-XSS-Protection", "1; mode=block")
                .expectHeader().valueEquals("Strict-Transport-Security", "max-age=31536000; includeSubDomains")
                .expectCookie().httpOnly("session", true);
    }

    @Test
    void rewritesLocation() {
        // The bound rule replaces the leading http: of the handler's Location with https:.
        client.get().uri("/").exchange().expectHeader().valueEquals("Location", "https://localhost:8080/next");
    }

    @Test
    void rejectsMethodAndReferer() {
        // DELETE fails the method check first, with 405, before any Referer is looked at.
        client.delete().uri("/").exchange().expectStatus().isEqualTo(HttpStatus.METHOD_NOT_ALLOWED);
        // A GET from a foreign Referer passes the method check but fails the CSRF pattern, giving
        // 403.
        client.get().uri("/").header("Referer", "http://evil.example/").exchange().expectStatus().isForbidden();
        // POST is allowed and a local Referer matches, so the handler answers.
        client.post().uri("/").header("Referer", "http://localhost:8080/x").exchange().expectStatus().isOk();
    }
}
