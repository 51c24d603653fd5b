/*
 * Sends each pre-auth wait event to the pre-auth topic under the wait tag, delayed so that
 * consumers receive it about five minutes after payWait is called.
 */
package com.brivitra.preauth.event;

import com.brivitra.event.rocketmq.DefaultRocketFactory;
import com.brivitra.event.rocketmq.DelayLevel;
import com.brivitra.event.rocketmq.RocketFactory;
import com.brivitra.event.rocketmq.RocketProducer;
import com.brivitra.preauth.dto.FreezeQueryMQDTO;

import org.apache.rocketmq.client.producer.selector.SelectMessageQueueByHash;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class DefaultPreAuthEventProvider implements PreAuthEventProvider{

	@Value("${spring.rocketMQ.namesrvAddr:''}")
	private String nameSrvAddr;
	
	@Override
	public void payWait(FreezeQueryMQDTO event) {
		
		// Each call builds a new factory and producer from the configured name server address and
		// the shared group, topic and tag constants.
		RocketFactory rocketFactory = new DefaultRocketFactory();
		//等待消息;默认5分钟
		RocketProducer freezeWaitProducer = rocketFactory.createProducer(PreAuthEventConstants.PRODUCER_GROUP, nameSrvAddr,PreAuthEventConstants.TOPIC, PreAuthEventConstants.TAGS_PRE_AUTH_WAIT);
		// The event is also passed as the selector argument, so SelectMessageQueueByHash picks the
		// queue from its hash code.
		freezeWaitProducer.sendDelay(event, DelayLevel.FIVE_MINUTES, new SelectMessageQueueByHash(), event);
		
	}
	
}
