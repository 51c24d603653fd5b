/*
 * Starts the service on a random port and drives its endpoints with JSON POSTs, checking HTTP
 * status and response fields; freeze and frozen build orders at status 1 and 2. All tests share
 * one running service and its orders, so each uses its own note and order number to keep lookups
 * and list totals apart.
 */
package com.brivitra.preauth.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class DefaultPreAuthServiceTest {

	@Autowired
	TestRestTemplate rest;

	Map<?, ?> post(String job, Object body, int status) {
		var response = rest.postForEntity("/pre-auth/" + job, body, Map.class);
		assertEquals(status, response.getStatusCodeValue());
		return response.getBody();
	}

	Object freeze(String note) {
		// The lookup test relies on operator 1001 belonging to merchant 1.
		Map<?, ?> order = post("freeze", Map.of("authCode", "287", "totalFee", 50, "merchantUserId", 1001, "payEntry", 1, "outOrderNumber", note, "note", note), 200);
		assertEquals(1, order.get("status"));
		return order.get("id");
	}

	Object frozen(String note) {
		Object id = freeze(note);
		// refresh reaches 2 only if the gateway already reports this authorization frozen.
		assertEquals(2, post("refresh", id, 200).get("status"));
		return id;
	}

	@Test
	void freezeIsFrozenByTheWaitMessage() throws InterruptedException {
		Object id = freeze("wait");
		// Polls once a second, at most 120 times, until the wait event has moved the order off 1.
		for (int i = 0; i < 120 && post("info", id, 200).get("status").equals(1); i++) {
			Thread.sleep(1000);
		}
		assertEquals(2, post("info", id, 200).get("status"));
	}

	@Test
	void freezeRefusesBadCommands() {
		post("freeze", Map.of("totalFee", 50, "merchantUserId", 1001, "payEntry", 1), 400);
		post("freeze", Map.of("authCode", "287", "totalFee", 100000, "merchantUserId", 1001, "payEntry", 1), 400);
	}

	@Test
	void payTakesAtMostTheFrozenAmount() {
		Object id = frozen("pay");
		// 50.01 is one cent over the frozen 50; once 30 is paid the order is no longer frozen, so
		// unfreeze fails.
		assertEquals("支付金额超过冻结金额", post("pay", Map.of("id", id, "totalFee", 50.01), 400).get("message"));
		assertEquals(4, post("pay", Map.of("id", id, "totalFee", 30), 200).get("status"));
		assertEquals(30, post("info", id, 200).get("paidFee"));
		post("unfreeze", Map.of("id", id), 400);
	}

	@Test
	void unfreezeReleasesAFrozenOrder() {
		Object id = frozen("unfreeze");
		assertEquals(3, post("unfreeze", Map.of("id", id), 200).get("status"));
	}

	@Test
	void savedNoteIsFoundByOutOrderNumber() {
		Object id = freeze("note");
		post("save-note", Map.of("id", id, "note", "saved"), 200);
		Map<?, ?> order = post("info-outorderno", Map.of("merchantId", 1, "outOrderNumber", "note"), 200);
		assertEquals(List.of(id, "saved"), List.of(order.get("id"), order.get("note")));
	}

	@Test
	void listNarrowsByNoteAndPagesNewestFirst() {
		List<Object> ids = List.of(freeze("list"), freeze("list"), freeze("list"));
		// Ids rise per freeze, so page 1 holds the third and second orders and page 2 the first;
		// the "lis" note filter leaves out other tests' orders.
		assertEquals(List.of(ids.get(2), ids.get(1)), listed(1));
		assertEquals(List.of(ids.get(0)), listed(2));
	}

	List<?> listed(int pageNum) {
		Map<?, ?> page = post("list", Map.of("merchantUserId", 1001, "note", "lis", "pageNum", pageNum, "pageSize", 2), 200);
		assertEquals(3, page.get("total"));
		return ((List<Map<?, ?>>) page.get("list")).stream().map(order -> order.get("id")).toList();
	}
}
