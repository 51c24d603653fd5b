/*
 * Keeps pre-authorization orders in memory and serves them over REST. freeze holds funds through
 * the gateway, stores the order as waiting and hands a wait event to the provider; execute, which
 * receives such events, calls refresh to mark the order frozen once the gateway confirms. unfreeze
 * and pay accept only frozen orders and end them as released or paid.
 */
package com.brivitra.preauth.service;

import com.brivitra.merchant.MerchantUserService;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.pay.PreAuthGateway;
import com.brivitra.preauth.command.FreezeCommand;
import com.brivitra.preauth.command.InfoCommand;
import com.brivitra.preauth.command.ListCommand;
import com.brivitra.preauth.command.PayCommand;
import com.brivitra.preauth.command.SaveNoteCommand;
import com.brivitra.preauth.command.UnFreezeCommand;
import com.brivitra.preauth.dto.FreezeDTO;
import com.brivitra.preauth.dto.FreezeQueryMQDTO;
import com.brivitra.preauth.dto.InfoDTO;
import com.brivitra.preauth.dto.ListDTO;
import com.brivitra.preauth.dto.PayDTO;
import com.brivitra.preauth.dto.UnFreezeDTO;
import com.brivitra.preauth.event.PreAuthEventConsumer;
import com.brivitra.preauth.event.PreAuthEventProvider;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@Primary
@RestController
public class DefaultPreAuthService implements PreAuthService, PreAuthEventConsumer {

	/**
	 * 状态: 冻结中(等待买家), 已冻结, 已解冻, 已支付
	 */
	public static final Byte STATUS_FREEZING = 1, STATUS_FROZEN = 2, STATUS_UNFROZEN = 3, STATUS_PAID = 4;

	/**
	 * Sorted by id, so list can walk the orders newest first through descendingMap.
	 */
	private final ConcurrentSkipListMap<Long, InfoDTO> orders = new ConcurrentSkipListMap<>();

	private final AtomicLong lastId = new AtomicLong();

	@Autowired
	PreAuthEventProvider preAuthEventProvider;

	@Autowired
	PreAuthGateway preAuthGateway;

	@Autowired
	MerchantUserService merchantUserService;

	@Override
	public FreezeDTO freeze(@RequestBody @Valid FreezeCommand command) {
		InfoDTO order = new InfoDTO();
		BeanUtils.copyProperties(command, order);
		order.setMerchantId(merchantUserService.getMerchantId(command.getMerchantUserId()));
		// Checked before the gateway call, so an operator without a merchant freezes nothing.
		if (order.getMerchantId() == null) {
			throw refused("操作员不存在");
		}
		order.setAuthNo(preAuthGateway.freeze(command.getAuthCode(), command.getTotalFee()));
		order.setStatus(STATUS_FREEZING);
		order.setPayTime(System.currentTimeMillis());
		// Drawn only after the gateway returns, so a failed freeze stores nothing and uses no id.
		order.setId(lastId.incrementAndGet());
		// Stored before the event is sent, so refresh finds the order however soon the event
		// arrives.
		orders.put(order.getId(), order);
		FreezeQueryMQDTO event = copy(order, new FreezeQueryMQDTO());
		event.setFreezeId(order.getId());
		event.setOutOperationNum(order.getOutOrderNumber());
		preAuthEventProvider.payWait(event);
		return copy(order, new FreezeDTO());
	}

	@Override
	public synchronized UnFreezeDTO unfreeze(@RequestBody @Valid UnFreezeCommand command) {
		InfoDTO order = frozen(command.getId());
		// Released at the gateway first, so if that call throws the order stays frozen.
		preAuthGateway.unfreeze(order.getAuthNo());
		order.setStatus(STATUS_UNFROZEN);
		return copy(order, new UnFreezeDTO());
	}

	@Override
	public synchronized PayDTO pay(@RequestBody @Valid PayCommand command) {
		InfoDTO order = frozen(command.getId());
		// compareTo ignores scale and allows equality: with 50 frozen, 50.00 passes and 50.01 is
		// refused.
		if (command.getTotalFee().compareTo(order.getTotalFee()) > 0) {
			throw refused("支付金额超过冻结金额");
		}
		preAuthGateway.pay(order.getAuthNo(), command.getTotalFee());
		order.setPaidFee(command.getTotalFee());
		// Status 4 makes frozen refuse any further pay or unfreeze on this order.
		order.setStatus(STATUS_PAID);
		return copy(order, new PayDTO());
	}

	@Override
	public void saveNote(@RequestBody @Valid SaveNoteCommand command) {
		// Any status is accepted, and the stored order is changed in place.
		order(command.getId()).setNote(command.getNote());
	}

	@Override
	public InfoDTO info(@RequestBody Long id) {
		return copy(order(id), new InfoDTO());
	}

	@Override
	public InfoDTO infoByOutOrderNumber(@RequestBody InfoCommand command) {
		// Scans in id order, so a merchant's reused order number yields the lowest id; no match
		// gives 400.
		return orders.values().stream()
				.filter(order -> Objects.equals(order.getMerchantId(), command.getMerchantId()) && Objects.equals(order.getOutOrderNumber(), command.getOutOrderNumber()))
				.findFirst().map(order -> copy(order, new InfoDTO())).orElseThrow(() -> refused("预授权单不存在"));
	}

	@Override
	public synchronized InfoDTO refresh(@RequestBody Long id) {
		InfoDTO order = order(id);
		// Only a waiting order is checked; one the gateway does not yet report frozen stays at 1.
		if (STATUS_FREEZING.equals(order.getStatus()) && preAuthGateway.isFrozen(order.getAuthNo())) {
			order.setStatus(STATUS_FROZEN);
		}
		return copy(order, new InfoDTO());
	}

	@Override
	public PageResponse<ListDTO> list(@RequestBody @Valid ListCommand command) {
		// Newest first. Null criteria match all, time bounds are inclusive, and note matches as a
		// substring, so "lis" finds "list".
		List<ListDTO> matches = orders.descendingMap().values().stream()
				.filter(order -> order.getMerchantUserId().equals(command.getMerchantUserId())
						&& (command.getAuthNo() == null || command.getAuthNo().equals(order.getAuthNo()))
						&& (command.getStatus() == null || command.getStatus().equals(order.getStatus()))
						&& (command.getPayEntry() == null || command.getPayEntry().equals(order.getPayEntry()))
						&& (command.getPayStartTime() == null || order.getPayTime() >= command.getPayStartTime())
						&& (command.getPayEndTime() == null || order.getPayTime() <= command.getPayEndTime())
						&& (command.getNote() == null || order.getNote() != null && order.getNote().contains(command.getNote())))
				.map(order -> copy(order, new ListDTO())).toList();
		// With 3 matches and size 2, page 1 skips 0 and gives two rows, page 2 skips 2 and gives
		// one; total is 3 both times.
		return new PageResponse<>(matches.stream().skip((command.getPageNum() - 1L) * command.getPageSize()).limit(command.getPageSize()).toList(), matches.size());
	}

	@Override
	public void execute(FreezeQueryMQDTO event) {
		// Reuses refresh, with its lock and its 400 for an unknown id.
		refresh(event.getFreezeId());
	}

	/**
	 * Returns the stored order itself, not a copy, so callers change it in place.
	 */
	private InfoDTO order(Long id) {
		InfoDTO order = orders.get(id);
		if (order == null) {
			throw refused("预授权单不存在");
		}
		return order;
	}

	/**
	 * Waiting, released and paid orders all get the same 400 message.
	 */
	private InfoDTO frozen(Long id) {
		InfoDTO order = order(id);
		if (!STATUS_FROZEN.equals(order.getStatus())) {
			throw refused("预授权单未冻结");
		}
		return order;
	}

	private static <T> T copy(InfoDTO order, T target) {
		BeanUtils.copyProperties(order, target);
		return target;
	}

	private static ResponseStatusException refused(String reason) {
		return new ResponseStatusException(HttpStatus.BAD_REQUEST, reason);
	}
}
