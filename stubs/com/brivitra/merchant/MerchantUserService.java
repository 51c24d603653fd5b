package com.brivitra.merchant;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the merchant user service: an operator's merchant is the setting merchant.user.<operator id>.
 */
@Component
public class MerchantUserService {

	@Autowired
	private Environment environment;

	public Long getMerchantId(Long merchantUserId) {
		return environment.getProperty("merchant.user." + merchantUserId, Long.class);
	}
}
