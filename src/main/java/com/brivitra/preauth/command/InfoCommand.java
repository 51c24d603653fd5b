/*
 * Unconstrained holder pairing merchantId with outOrderNumber; either may be null.
 */
package com.brivitra.preauth.command;

import lombok.Data;

@Data
public class InfoCommand {
    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户订单号
     */
    private String outOrderNumber;
}
