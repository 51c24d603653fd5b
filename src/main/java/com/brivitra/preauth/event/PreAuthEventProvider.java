/*
 * Publishes pre-auth events; payWait queues a delayed wait message.
 */
package com.brivitra.preauth.event;

import com.brivitra.preauth.dto.FreezeQueryMQDTO;

public interface PreAuthEventProvider {

	void payWait(FreezeQueryMQDTO event);
}
