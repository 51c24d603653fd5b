package com.brivitra.event.rocketmq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.producer.DefaultMQProducer;

import lombok.SneakyThrows;

/**
 * Stand-in for the maker's RocketMQ library: hands on to rocketmq-client, one started producer a group.
 */
public class DefaultRocketFactory implements RocketFactory {

	private static final Map<String, DefaultMQProducer> PRODUCERS = new ConcurrentHashMap<>();

	@Override
	public RocketProducer createProducer(String group, String namesrvAddr, String topic, String tags) {
		return new RocketProducer(PRODUCERS.computeIfAbsent(group, g -> start(g, namesrvAddr)), topic, tags);
	}

	@SneakyThrows
	private static DefaultMQProducer start(String group, String namesrvAddr) {
		DefaultMQProducer producer = new DefaultMQProducer(group);
		producer.setNamesrvAddr(namesrvAddr);
		producer.start();
		return producer;
	}

	@Override
	public RocketPushConsumer createPushConsumer(String group, String namesrvAddr, String topic, String tags, MessageListenerConcurrently listener) {
		DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(group);
		consumer.setNamesrvAddr(namesrvAddr);
		consumer.registerMessageListener(listener);
		return new RocketPushConsumer(consumer, topic, tags);
	}
}
