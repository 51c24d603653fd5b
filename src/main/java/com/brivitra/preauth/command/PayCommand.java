/*
 * Request body for paying from a frozen order; bean validation keeps the amount between 0.01 and
 * 99999.99 inclusive.
 */
package com.brivitra.preauth.command;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class PayCommand {
    /**
     * 预授权单id
     */
    @NotNull
    private Long id;
    /**
     * 支付金额 元
     */
    @DecimalMax("99999.99")
    @DecimalMin("0.01")
    @NotNull
    private BigDecimal totalFee;
}
