/*
 * Full order view, also the type the service stores its orders in and copies the others from.
 */
package com.brivitra.preauth.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class InfoDTO extends ListDTO {
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 操作员id
     */
    private Long merchantUserId;
    /**
     * 已支付金额 元
     */
    private BigDecimal paidFee;
}
