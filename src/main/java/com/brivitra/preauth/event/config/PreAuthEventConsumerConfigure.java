/*
 * Once the Spring application is running, starts a push consumer that subscribes to wait-tagged
 * messages on the pre-auth topic. Each message body is read as UTF-8 JSON into a FreezeQueryMQDTO
 * and passed to the injected PreAuthEventConsumer. If that throws, the consumer asks the broker to
 * deliver the message again later. The group name comes from GroupPreAuthEventConfig and must not
 * be blank. A consumer bean that only logs is also declared here.
 */
package com.brivitra.preauth.event.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brivitra.event.rocketmq.DefaultRocketFactory;
import com.brivitra.event.rocketmq.RocketFactory;
import com.brivitra.event.rocketmq.RocketPushConsumer;
import com.brivitra.preauth.dto.FreezeQueryMQDTO;
import com.brivitra.preauth.event.PreAuthEventConstants;
import com.brivitra.preauth.event.PreAuthEventConsumer;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.common.message.MessageExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.annotation.Bean;

public class PreAuthEventConsumerConfigure implements ApplicationRunner {
	private static final Logger log = LoggerFactory.getLogger(PreAuthEventConsumerConfigure.class);

	@Value("${spring.rocketMQ.namesrvAddr:}")
	private String nameSrvAddr;
	
    @Autowired
	GroupPreAuthEventConfig groupPreAuthEventConfig;
	
	@Autowired
	PreAuthEventConsumer preAuthEventConsumer;

	public void run(ApplicationArguments applicationArguments) throws Exception {
		RocketFactory rocketFactory = new DefaultRocketFactory();
		// Startup fails with IllegalArgumentException when the group is missing or blank, so a
		// consumer is never created without a group.
		if(groupPreAuthEventConfig == null || StringUtils.isBlank(groupPreAuthEventConfig.getGroupName())){
			throw new IllegalArgumentException("未定义消费组");
		}
		log.debug("group={}", groupPreAuthEventConfig.getGroupName());
		// 冻结结果等待 消息消费者
		RocketPushConsumer freezeWaitConsumer = rocketFactory.createPushConsumer(groupPreAuthEventConfig.getGroupName(), nameSrvAddr, PreAuthEventConstants.TOPIC, PreAuthEventConstants.TAGS_PRE_AUTH_WAIT, (List<MessageExt> msgs, ConsumeConcurrentlyContext context) ->{
			// Only the first message in msgs is read and passed on.
			MessageExt msg = msgs.get(0);
			try {
				// The TypeReference decodes the JSON into a FreezeQueryMQDTO. A malformed body or
				// an unsupported charset throws into the catch below.
				FreezeQueryMQDTO freezeQueryMQDTO = JSON.parseObject(new String(msg.getBody(), "utf-8"), new TypeReference<FreezeQueryMQDTO>() {});
				preAuthEventConsumer.execute(freezeQueryMQDTO);
				log.info("msg.getMsgId() = {} 执行成功", msg.getMsgId());
				return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
			} catch (Exception e) {
				e.printStackTrace();
				log.error("msg.getMsgId() = {} 执行失败", msg.getMsgId(), e);
				// RECONSUME_LATER tells RocketMQ to redeliver the message after a back-off rather
				// than mark it consumed, for example when parsing or execute throws.
				return ConsumeConcurrentlyStatus.RECONSUME_LATER;
			}
		});
		freezeWaitConsumer.listening();
	}

	/**
	 * Default PreAuthEventConsumer that only logs. It is static, so Spring can create it without
	 * instantiating this runner first.
	 */
	@Bean
	static PreAuthEventConsumer preAuthEventConsumerFactory() {
		return preAuthMQDTO ->{
			log.info("消费者方法未实现");
		};
    }
}
