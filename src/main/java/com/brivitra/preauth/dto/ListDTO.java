/*
 * Order row for list results; payTime holds the freeze moment in epoch milliseconds, which list
 * compares with an inclusive range.
 */
package com.brivitra.preauth.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ListDTO extends FreezeDTO {
    /**
     * 商户订单号
     */
    private String outOrderNumber;
    /**
     * 冻结金额 元
     */
    private BigDecimal totalFee;
    /**
     * 支付渠道
     */
    private Byte payEntry;
    /**
     * 支付时间
     */
    private Long payTime;
    /**
     * 备注
     */
    private String note;
}
