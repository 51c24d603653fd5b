/*
 * Starts the Spring Boot service, scanning all com.brivitra packages for beans, and names its
 * event consumer group through @EnablePreAuthEventConsumer.
 */
package com.brivitra.preauth;

import com.brivitra.preauth.event.PreAuthEventConstants;
import com.brivitra.preauth.event.config.EnablePreAuthEventConsumer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.brivitra")
@EnablePreAuthEventConsumer(groupName = PreAuthEventConstants.CONSUMER_PRE_AUTH_GROUP_WAIT)
public class PreAuthApplication {

	public static void main(String[] args) {
		SpringApplication.run(PreAuthApplication.class, args);
	}
}
