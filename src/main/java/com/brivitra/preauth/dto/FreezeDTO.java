/*
 * Smallest order view, returned by freeze and extended by the pay, unfreeze and list views.
 */
package com.brivitra.preauth.dto;

import lombok.Data;

@Data
public class FreezeDTO {
    /**
     * 预授权单id
     */
    private Long id;
    /**
     * 预授权单号
     */
    private String authNo;
    /**
     * 预授权单状态
     */
    private Byte status;
}
