/*
 * Holds request input checked by Bean Validation: authCode, totalFee, merchantUserId and payEntry
 * must be non-null, and totalFee must lie in 0.01 to 99999.99 inclusive, so 0.00 or 100000.00
 * fails.
 */
package com.brivitra.preauth.command;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString.
 */
@Data
public class FreezeCommand {

    /**
     * 授权码
     */
    @NotNull
    private String authCode;

    /**
     * 金额 元
     */
    @DecimalMax("99999.99")
    @DecimalMin("0.01")
    @NotNull
    private BigDecimal totalFee;
    /**
     * 操作员id
     */
    @NotNull
    private Long merchantUserId;
    /**
     * 商户订单号
     */
    private String outOrderNumber;
    /**
     * 微信openId
     */
    private String openId;
    /**
     * 支付渠道
     */
    @NotNull
    private Byte payEntry;

    /**
     * 支付宝terminal params
     */
    private String terminalParams;

    /**
     * 备注
     */
    private String note;
}
