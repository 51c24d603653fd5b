package com.brivitra.event.rocketmq;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Stand-in for the maker's RocketMQ library: levels of the broker's default messageDelayLevel.
 */
@Getter
@AllArgsConstructor
public enum DelayLevel {

	FIVE_MINUTES(9);

	private final int level;
}
