/*
 * Starts a reactive web app with one endpoint whose response exposes both filters: a cookie and an
 * http: Location header.
 */
package com.melnelor.dasc.http.example;

import java.net.URI;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.ResponseCookie;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例应用, 一个添加 cookie 并以 http: 开头的 Location 应答的端点
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @RequestMapping("/")
    public String hello(ServerHttpResponse response) {
        // The cookie is built without HttpOnly, so the flag a client sees comes from the security
        // filter.
        response.addCookie(ResponseCookie.from("session", "example").build());
        // The rewrite rule turns this into an https: URL.
        response.getHeaders().setLocation(URI.create("http://localhost:8080/next"));
        return "hello";
    }
}
