package com.brivitra.pay;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the payment channels' pre-authorization gateway: no money moves; buyers confirm at once.
 */
@Component
public class PreAuthGateway {

	private final Map<String, BigDecimal> frozen = new ConcurrentHashMap<>();

	public String freeze(String authCode, BigDecimal totalFee) {
		String authNo = UUID.randomUUID().toString();
		frozen.put(authNo, totalFee);
		return authNo;
	}

	public boolean isFrozen(String authNo) {
		return frozen.containsKey(authNo);
	}

	public void unfreeze(String authNo) {
		frozen.remove(authNo);
	}

	public void pay(String authNo, BigDecimal totalFee) {
		frozen.computeIfPresent(authNo, (key, amount) -> amount.subtract(totalFee));
	}
}
