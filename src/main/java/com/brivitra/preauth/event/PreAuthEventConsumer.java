/*
 * Callback that receives each wait message after the consumer decodes it.
 */
package com.brivitra.preauth.event;

import com.brivitra.preauth.dto.FreezeQueryMQDTO;

public interface PreAuthEventConsumer {

	/**
	 * @param event 处理逻辑
	 */
	void execute(FreezeQueryMQDTO event);
}
