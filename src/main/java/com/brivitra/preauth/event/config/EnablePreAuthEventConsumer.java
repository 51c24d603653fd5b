/*
 * Annotation that, placed on a type, imports PreAuthEventConsumerConfigure and
 * GroupPreAuthEventConfig so that the application starts a push consumer for pre-auth wait
 * messages.
 */
package com.brivitra.preauth.event.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@Import({PreAuthEventConsumerConfigure.class, GroupPreAuthEventConfig.class})
@Configuration
public @interface EnablePreAuthEventConsumer {
	// Consumer group name for that subscription; an empty string is the default.
	String groupName() default "";
}
