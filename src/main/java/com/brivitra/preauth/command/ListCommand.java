/*
 * Query filters layered on the inherited Page fields; only merchantUserId is required, and the
 * other filters, including the Long start and end times, may be null.
 */
package com.brivitra.preauth.command;

import com.brivitra.microservice.common.Page;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ListCommand extends Page{
    /**
     * 操作员id
     */
    @NotNull
    private Long merchantUserId;
    /**
     * 预授权单号
     */
    private String authNo;
    /**
     * 预授权单状态
     */
    private Byte status;
    /**
     * 支付渠道
     */
    private Byte payEntry;
    /**
     * 支付开始时间
     */
    private Long payStartTime;
    /**
     * 支付结束时间
     */
    private Long payEndTime;
    /**
     * 备注
     */
    private String note;
}
