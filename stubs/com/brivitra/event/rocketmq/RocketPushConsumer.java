package com.brivitra.event.rocketmq;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.exception.MQClientException;

import lombok.AllArgsConstructor;

/**
 * Stand-in for the maker's RocketMQ library: hands on to rocketmq-client.
 */
@AllArgsConstructor
public class RocketPushConsumer {

	private final DefaultMQPushConsumer consumer;

	private final String topic;

	private final String tags;

	public void listening() throws MQClientException {
		consumer.subscribe(topic, tags);
		consumer.start();
	}
}
