/*
 * Starts a non-web context from a class that enables the event consumer without a groupName,
 * expects IllegalStateException, and checks the message of its cause.
 */
package com.brivitra.preauth.event.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;

class PreAuthEventConsumerConfigureTest {

	@EnablePreAuthEventConsumer
	static class NoGroup {
	}

	@Test
	void blankGroupStopsStartUp() {
		Exception e = assertThrows(IllegalStateException.class, () -> SpringApplication.run(NoGroup.class, "--spring.main.web-application-type=none"));
		assertEquals("未定义消费组", e.getCause().getMessage());
	}
}
