/*
 * Declares the pre-auth HTTP contract under /pre-auth: freeze, unfreeze, pay, save a note, look up
 * a record by id or by outer order number, refresh a record, and list records by page. Every
 * operation is mapped to POST, and the request and result types come from the command and dto
 * packages. Implementations or clients bound to these mappings supply the behaviour.
 */
package com.brivitra.preauth.service;

import com.brivitra.microservice.common.PageResponse;
import com.brivitra.preauth.command.FreezeCommand;
import com.brivitra.preauth.command.InfoCommand;
import com.brivitra.preauth.command.ListCommand;
import com.brivitra.preauth.command.PayCommand;
import com.brivitra.preauth.command.SaveNoteCommand;
import com.brivitra.preauth.command.UnFreezeCommand;
import com.brivitra.preauth.dto.FreezeDTO;
import com.brivitra.preauth.dto.InfoDTO;
import com.brivitra.preauth.dto.ListDTO;
import com.brivitra.preauth.dto.PayDTO;
import com.brivitra.preauth.dto.UnFreezeDTO;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This prefix is joined to each method's path, so freeze is served at /pre-auth/freeze and list at
 * /pre-auth/list. info and refresh take a bare Long id, while the other methods take a command
 * object. saveNote returns nothing, and list wraps its ListDTO rows in a PageResponse.
 */
@RequestMapping("/pre-auth")
public interface PreAuthService {
	
	/**
	 * 	冻结
	 * @param command
	 * @return
	 */
	@RequestMapping(value = "/freeze", method =  RequestMethod.POST)
	public FreezeDTO freeze(FreezeCommand command);
	
	/**
	 * 	解冻
	 * @param command
	 */
	@RequestMapping(value = "/unfreeze", method =  RequestMethod.POST)
	public UnFreezeDTO unfreeze(UnFreezeCommand command);

	/**
	 * 支付
	 */
	@RequestMapping(value = "/pay", method =  RequestMethod.POST)
	public PayDTO pay(PayCommand command);
	
	/**
	 * 	保存备注
	 * @param command 
	 */
	@RequestMapping(value = "/save-note", method =  RequestMethod.POST)
	public void saveNote(SaveNoteCommand command);
	
	
	/**
	 * 	查询
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/info", method =  RequestMethod.POST)
	public InfoDTO info(Long id);
	
	
	/**
	 * 	查询
	 * @param command
	 * @return
	 */
	@RequestMapping(value = "/info-outorderno", method =  RequestMethod.POST)
	public InfoDTO infoByOutOrderNumber(InfoCommand command);
	
	/**
	 * 	刷新
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/refresh", method =  RequestMethod.POST)
	public InfoDTO refresh(Long id);
	
	/**
	 * 	列表查询
	 * @param command
	 * @return
	 */
	@RequestMapping(value = "/list", method =  RequestMethod.POST)
	public PageResponse<ListDTO> list(ListCommand command);

	

	
}
