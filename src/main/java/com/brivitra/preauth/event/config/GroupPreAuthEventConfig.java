/*
 * Exposes the groupName set on @EnablePreAuthEventConsumer, read through ImportAware from the
 * class whose import brought this bean in; that class must carry the annotation.
 */
package com.brivitra.preauth.event.config;

import org.springframework.context.annotation.ImportAware;
import org.springframework.core.type.AnnotationMetadata;

import lombok.Getter;

@Getter
public class GroupPreAuthEventConfig implements ImportAware {

	/**
	 * 消费组
	 */
	private String groupName;

	@Override
	public void setImportMetadata(AnnotationMetadata importMetadata) {
		groupName = (String) importMetadata.getAnnotationAttributes(EnablePreAuthEventConsumer.class.getName()).get("groupName");
	}
}
