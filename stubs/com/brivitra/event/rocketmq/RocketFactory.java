package com.brivitra.event.rocketmq;

import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;

/**
 * Stand-in for the maker's RocketMQ library: hands on to rocketmq-client.
 */
public interface RocketFactory {

	RocketProducer createProducer(String group, String namesrvAddr, String topic, String tags);

	RocketPushConsumer createPushConsumer(String group, String namesrvAddr, String topic, String tags, MessageListenerConcurrently listener);
}
