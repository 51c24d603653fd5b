package com.brivitra.event.rocketmq;

import java.nio.charset.StandardCharsets;

import com.alibaba.fastjson.JSON;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.MessageQueueSelector;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.common.message.Message;

import lombok.AllArgsConstructor;
import lombok.SneakyThrows;

/**
 * Stand-in for the maker's RocketMQ library: hands on to rocketmq-client.
 */
@AllArgsConstructor
public class RocketProducer {

	private final DefaultMQProducer producer;

	private final String topic;

	private final String tags;

	@SneakyThrows
	public SendResult sendDelay(Object body, DelayLevel delayLevel, MessageQueueSelector selector, Object arg) {
		Message message = new Message(topic, tags, JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
		message.setDelayTimeLevel(delayLevel.getLevel());
		return producer.send(message, selector, arg);
	}
}
