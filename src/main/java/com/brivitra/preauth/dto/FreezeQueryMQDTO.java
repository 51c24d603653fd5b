/*
 * Holds five identifiers; its hand-written toString overrides the one Lombok's @Data would
 * otherwise generate.
 */
package com.brivitra.preauth.dto;

import lombok.Data;

/**
 * 预授权查询状态消息消费
 *
 */
@Data
public class FreezeQueryMQDTO {

    /**
     * 冻结ID
     */
    private Long freezeId;

    /**
     * 预授权单号
     */
    private String authNo;

    /**
     * 请求平台订单号
     */
    private String outOperationNum;

    /**
     * 支付渠道
     */
    private Byte payEntry;

    /**
     * 商户Id
     */
    private Long merchantId;

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append(" [");
        // Lombok derives hashCode from all five fields, so instances with equal fields print the
        // same Hash value.
        sb.append("Hash = ").append(hashCode());
        // StringBuilder appends a null field as the text null instead of throwing.
        sb.append(", authNo=").append(authNo);
        sb.append(", freezeId=").append(freezeId);
        sb.append(", outOperationNum=").append(outOperationNum);
        sb.append(", payEntry=").append(payEntry);
        sb.append(", merchantId=").append(merchantId);
        sb.append("]");
        return sb.toString();
    }
}
